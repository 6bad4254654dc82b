/*
 * Exercises ProductActivity under Robolectric against a stub merchant API server. It covers the
 * category list, tabbed bottom categories, product lists, the product detail with its wish-list,
 * share and order buttons, activity recreation, and retry after a failed request. Screens are
 * opened through StubServer.open, and because responses arrive off the main thread, tests poll
 * with StubServer.waitFor until loading has ended and the view they need exists. Rows are read by
 * asking the adapter for a fresh row view and joining the text of its visible TextViews. Tests
 * that need a member call StubServer.login before opening a screen; guests get dialogs instead.
 */
package com.dorderia.mbp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dorderia.mbp.R;
import com.dorderia.mbp.RunApp;
import com.dorderia.mbp.StubServer;
import com.dorderia.mbp.common.OnlinePurchaseFragment;
import com.dorderia.mbp.common.WebBrowserFragment;
import com.dorderia.mbp.service.main.product.ProductActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowDialog;

import merchant.MerchantApiServer;

@RunWith(RobolectricTestRunner.class)
public class ProductScreensTest {
    private MerchantApiServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Polls until loading has finished and a view with the given list id exists, then returns that
     * list; the category list and the product list use different ids.
     */
    private static ListView loaded(ProductActivity activity, int listId) {
        StubServer.waitFor(() -> activity.findViewById(R.id.loading_icon).getVisibility() != View.VISIBLE
                && activity.findViewById(listId) != null);
        return (ListView) activity.findViewById(listId);
    }

    /**
     * Builds a row view with no recycled view and returns the text of its visible TextViews in
     * layout order, each followed by a space, with the final space trimmed.
     */
    private static String row(ListView list, int position) {
        StringBuilder text = new StringBuilder();
        View row = list.getAdapter().getView(position, null, list);
        collect(row, text);
        return text.toString().trim();
    }

    /**
     * Depth-first walk: a visible TextView adds its text and is not descended into, a ViewGroup
     * recurses into its children in index order, and hidden TextViews or other views add nothing.
     */
    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            text.append(((TextView) view).getText()).append(' ');
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collect(((android.view.ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /**
     * Runs the tasks queued on the main looper, such as fragment transactions started by clicks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The product screen that a tap on a top category of the category list opens.
     */
    private static ProductActivity tapCategory(int position) {
        ProductActivity activity = StubServer.open(a -> a.startProductActivity("Products"));
        ListView list = loaded(activity, R.id.list_view);
        // The two top categories are asserted first, so a change in their order fails here rather
        // than in the callers.
        assertEquals("Specials", row(list, 0));
        assertEquals("Dining", row(list, 1));
        list.performItemClick(list, position, position);
        // The tap only records an intent for a new ProductActivity, so the helper builds and sets
        // up that activity itself from the recorded intent.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
    }

    @Test
    public void categoriesOpenTheirSubCategories() {
        ProductActivity activity = tapCategory(1);
        // Tapping the Dining row passes its category id along as parent_category_id.
        assertEquals(3113, activity.getIntent().getIntExtra("parent_category_id", -1));
        ListView dining = loaded(activity, R.id.list_view);
        // Waits until the adapter holds the three sub-categories before reading row 1.
        StubServer.waitFor(() -> dining.getAdapter() != null && dining.getAdapter().getCount() == 3);
        assertEquals("Members' corner", row(dining, 1));
    }

    @Test
    public void parent3433GivesATabPerBottomCategory() {
        ProductActivity activity = tapCategory(0);
        // For this parent the screen shows one action-bar tab per bottom category, and the title
        // becomes the tapped category's name.
        StubServer.waitFor(() -> activity.getActionBar().getTabCount() == 2);
        assertEquals("Cakes", activity.getActionBar().getTabAt(0).getText());
        assertEquals("Breads", activity.getActionBar().getTabAt(1).getText());
        assertEquals("Specials", activity.getActionBar().getTitle());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        ListView cakes = loaded(activity, R.id.listview);
        StubServer.waitFor(() -> cakes.getAdapter() != null);
        assertTrue(row(cakes, 0), row(cakes, 0).startsWith("Cheese cake"));
        // Tab and pager stay in step both ways: selecting tab 1 moves the pager, and moving the
        // pager back to 0 selects tab 0.
        activity.getActionBar().selectTab(activity.getActionBar().getTabAt(1));
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertEquals(0, activity.getActionBar().getSelectedNavigationIndex());
    }

    @Test
    public void productListShowsPricesStockAndOpensDetail() {
        ProductActivity activity = StubServer.open(a -> a.startProductActivityWithCategoryId("Cakes", 3434));
        ListView list = loaded(activity, R.id.listview);
        StubServer.waitFor(() -> list.getAdapter() != null);
        // The row text joins name, code, description, price rule, stock and the order label, while
        // a product without price rules shows Free in their place.
        assertEquals("Cheese cake PK-2001 Baked New York cheese cake. $100 per cake 5 left Order", row(list, 0));
        assertEquals("Fruit tart PK-2002 Seasonal fruit on almond cream. Free", row(list, 1));
        // a row without rules, drawn in the view of a row with rules, opens its own product
        View recycled = list.getAdapter().getView(2, list.getAdapter().getView(0, null, list), list);
        recycled.findViewById(R.id.products_header).performClick();
        idle();
        assertEquals(2006, activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getArguments().getInt("productId"));
        // Opening the detail adds one back-stack entry.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void recreatedActivityKeepsTheOpenedProduct() {
        Intent intent = StubServer.<ProductActivity>open(a -> a.startProductActivityWithCategoryId("Cakes", 3434)).getIntent();
        // A second activity is built from the same intent so the test holds an ActivityController
        // that can recreate it.
        ActivityController<ProductActivity> controller = Robolectric.buildActivity(ProductActivity.class, intent).setup();
        ListView list = loaded(controller.get(), R.id.listview);
        StubServer.waitFor(() -> list.getAdapter() != null);
        list.getAdapter().getView(0, null, list).findViewById(R.id.products_header).performClick();
        idle();
        // After recreation, content_frame must again hold the detail fragment for product 2001.
        controller.recreate();
        idle();
        assertEquals(2001, controller.get().getSupportFragmentManager().findFragmentById(R.id.content_frame).getArguments().getInt("productId"));
    }

    @Test
    public void memberOnlyListsAndEmptyLists() {
        ProductActivity guest = StubServer.open(a -> a.startProductActivityWithCategoryId("Members' corner", 3121));
        // Without a login, category 3121 shows a message dialog with the not-supported text
        // instead of a list.
        StubServer.waitFor(() -> guest.messageDialog != null && guest.messageDialog.isShowing());
        assertEquals(guest.getString(R.string.system_service_not_supported), shadowOf(guest.messageDialog).getMessage().toString());

        StubServer.login();
        ProductActivity member = StubServer.open(a -> a.startProductActivityWithCategoryId("Members' corner", 3121));
        ListView list = loaded(member, R.id.listview);
        StubServer.waitFor(() -> list.getAdapter() != null);
        assertTrue(row(list, 0).startsWith("Members' hamper"));

        // Category 3122 returns no products, so the ViewSwitcher around the list flips to the
        // empty view.
        ProductActivity empty = StubServer.open(a -> a.startProductActivityWithCategoryId("Coming soon", 3122));
        ViewSwitcher switcher = (ViewSwitcher) empty.findViewById(R.id.listview).getParent();
        StubServer.waitFor(() -> switcher.getCurrentView() == empty.findViewById(R.id.empty));
    }

    /**
     * Opens the detail of product 2001, waits until the wish-list button is shown and loading has
     * ended, then idles so the nested web fragment is attached.
     */
    private static ProductActivity detail() {
        ProductActivity activity = StubServer.open(a -> a.startProductActivityWithProductId("Cheese cake", 2001));
        StubServer.waitFor(() -> activity.findViewById(R.id.product_detail_wishlist).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.loading_icon).getVisibility() != View.VISIBLE);
        idle();
        return activity;
    }

    private static int heart(ProductActivity activity) {
        // Returns the drawable resource the wish-list image was created from, which tells the
        // liked and unliked states apart.
        return shadowOf(((ImageView) activity.findViewById(R.id.product_detail_wishlist)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void productDetailShowsItsFieldsAndPage() {
        ProductActivity activity = detail();
        assertEquals("Cheese cake", activity.getActionBar().getTitle());
        assertEquals(R.drawable.menu_unliked, heart(activity));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.product_detail_share).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.product_detail_order).getVisibility());
        // The page is a WebBrowserFragment nested in the detail fragment's child manager, and it
        // loads a URL under the stub server's base.
        WebBrowserFragment page = (WebBrowserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .getChildFragmentManager().findFragmentById(R.id.webview_container);
        assertEquals(server.getBase() + "/pages/product-2001.html", shadowOf((WebView) page.getView()).getLastLoadedUrl());

        activity.findViewById(R.id.product_detail_tel).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The call button starts a dial intent with a tel: URI taken from the detail data.
        assertEquals("tel:+85212345678", dial.getDataString());
    }

    @Test
    public void detailArrivingAfterTheScreenStoppedIsKept() {
        Intent intent = detail().getIntent();
        List<Runnable> requests = new ArrayList<>();
        // Background tasks started while the activity is set up are captured instead of run, so
        // their responses can only arrive after the activity has paused, saved its state and
        // stopped.
        ShadowPausedAsyncTask.overrideExecutor(requests::add);
        ActivityController<ProductActivity> controller = Robolectric.buildActivity(ProductActivity.class, intent).setup();
        controller.pause().saveInstanceState(new Bundle()).stop();
        // The override is reset before the captured tasks run on the real pool; the wait passes
        // only if the late detail still installs its web fragment.
        ShadowPausedAsyncTask.overrideExecutor(null);
        requests.forEach(AsyncTask.THREAD_POOL_EXECUTOR::execute);
        StubServer.waitFor(() -> controller.get().getSupportFragmentManager().findFragmentById(R.id.content_frame)
                .getChildFragmentManager().findFragmentById(R.id.webview_container) != null);
    }

    @Test
    public void wishListFlipsForAMemberAndAsksAGuestToLogIn() {
        ProductActivity guest = detail();
        guest.findViewById(R.id.product_detail_wishlist).performClick();
        // A guest tapping the heart gets a confirmation dialog asking them to log in.
        assertEquals(guest.getString(R.string.login_confirmation), shadowOf(guest.confirmationDialog).getMessage().toString());

        StubServer.login();
        ProductActivity member = detail();
        // For a member, product 2001 starts as liked; after each tap the test waits until the
        // button is enabled again, and the heart flips between unliked and liked.
        assertEquals(R.drawable.menu_liked, heart(member));
        member.findViewById(R.id.product_detail_wishlist).performClick();
        StubServer.waitFor(() -> member.findViewById(R.id.product_detail_wishlist).isEnabled());
        assertEquals(R.drawable.menu_unliked, heart(member));
        member.findViewById(R.id.product_detail_wishlist).performClick();
        StubServer.waitFor(() -> member.findViewById(R.id.product_detail_wishlist).isEnabled());
        assertEquals(R.drawable.menu_liked, heart(member));
    }

    @Test
    public void shareGoesToAnInstalledApp() {
        ProductActivity activity = detail();
        activity.findViewById(R.id.product_detail_share).performClick();
        // With no sharing app installed, the share button shows a message dialog.
        assertEquals(activity.getString(R.string.product_detail_share_no_client), shadowOf(activity.messageDialog).getMessage().toString());
        activity.messageDialog.dismiss();

        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new android.content.pm.ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // Registering one package that the share button recognises makes it offer a choice list
        // with that single app; picking it sends an ACTION_SEND intent aimed at that package, with
        // the product name and description leading the text.
        shadowOf(activity.getPackageManager()).installPackage(whatsapp);
        activity.findViewById(R.id.product_detail_share).performClick();
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView apps = (ListView) shadowOf(choice).getView();
        assertEquals(1, apps.getAdapter().getCount());
        apps.performItemClick(apps, 0, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Cheese cake\nBaked New York cheese cake."));
    }

    @Test
    public void orderOpensThePurchasePageForAMember() {
        ProductActivity guest = detail();
        guest.findViewById(R.id.product_detail_order).performClick();
        // For a guest, Order opens the confirmation dialog instead of the purchase page.
        assertTrue(guest.confirmationDialog.isShowing());

        StubServer.login();
        ProductActivity member = detail();
        member.findViewById(R.id.product_detail_order).performClick();
        idle();
        // For a member, the purchase fragment is added under its class-name tag, carrying the
        // product id, rule id 11 and deposit 10.0 in its arguments.
        OnlinePurchaseFragment purchase = (OnlinePurchaseFragment) member.getSupportFragmentManager().findFragmentByTag(
                OnlinePurchaseFragment.class.getName());
        assertNotNull(purchase);
        assertEquals(2001, purchase.getArguments().getInt("productId"));
        assertEquals(11, purchase.getArguments().getInt("ruleId"));
        assertEquals(10.0, purchase.getArguments().getDouble("deposit"), 0);
    }

    @Test
    public void networkFailureOffersRetry() throws Exception {
        // Stopping the server before the screen opens makes the first request fail, so the
        // connection dialog appears.
        server.stop();
        ProductActivity activity = StubServer.open(a -> a.startProductActivity("Products"));
        StubServer.waitFor(() -> activity.connectionFailDialog != null && activity.connectionFailDialog.isShowing());
        // A new server is started before the positive button is pressed; the button repeats the
        // request, and the category list then loads.
        server = StubServer.start(activity);
        activity.connectionFailDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ListView list = loaded(activity, R.id.list_view);
        StubServer.waitFor(() -> list.getAdapter() != null);
        assertTrue(RunApp.screen(activity).contains("- Specials"));
    }
}
