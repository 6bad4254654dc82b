/*
 * Robolectric tests of MainActivity as the app's shell: its bar, drawer, screen starters, dialogs,
 * Back handling and web fragments. Each test gets a fresh MerchantApiServer in start and stops it
 * in stop; most begin with startMain, which waits until the merchant card type is set and the
 * loading icon is hidden, so later assertions see a settled screen. Started activities are read
 * from the shadow's queue one at a time through next, and fragment commits and dialog clicks take
 * effect only after idle runs the paused main looper.
 */
package com.dorderia.mbp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.dorderia.mbp.R;
import com.dorderia.mbp.RunApp;
import com.dorderia.mbp.StubServer;
import com.dorderia.mbp.application.DORDERIAApplication;
import com.dorderia.mbp.service.main.MainActivity;
import com.dorderia.mbp.service.main.information.InformationActivity;
import com.dorderia.mbp.service.main.news.NewsActivity;
import com.dorderia.mbp.service.main.product.ProductActivity;
import com.dorderia.mbp.service.mycard.MyCardActivity;
import com.dorderia.mbp.service.mywish.MyWishActivity;
import com.dorderia.mbp.service.setting.SettingActivity;
import com.dorderia.mbp.service.main.shop.ShopActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import merchant.MerchantApiServer;

@RunWith(RobolectricTestRunner.class)
public class AppShellTest {
    /**
     * connectionFailureOffersRetry replaces this mid-test, so stop must always see the latest
     * instance.
     */
    private MerchantApiServer server;
    /**
     * Set by startMain or directly by a test; next reads started activities from it.
     */
    private MainActivity main;

    @Before
    public void start() throws Exception {
        server = StubServer.start(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        server.stop();
    }

    private MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions are needed: the card type shows the portal config was applied, and the
        // hidden icon shows the pending requests have ended.
        StubServer.waitFor(() -> ((DORDERIAApplication) main.getApplication()).getCurrentMerchantCardType() != null
                && main.findViewById(R.id.loading_icon).getVisibility() != View.VISIBLE);
        return main;
    }

    private static void idle() {
        // Runs what is queued on the paused main looper, such as fragment commits and handlers
        // posted by dialog clicks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog latestAlert() {
        // Throws ClassCastException when the last dialog created is not an AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void startShowsTheMerchantsBarAndTheScreens() {
        startMain();
        assertEquals("MBP", main.getActionBar().getTitle());
        // The action bar container is a framework view found by its android-package id, and its
        // colour is read from its mBackground field by reflection.
        View bar = main.getWindow().getDecorView().findViewById(main.getResources().getIdentifier("action_bar_container", "id", "android"));
        ColorDrawable background = ReflectionHelpers.getField(bar, "mBackground");
        // #FFE082 is the BackgroundColor the server's portal config gives merchant 1, as
        // ApiHelperTest also asserts.
        assertEquals(Color.parseColor("#FFE082"), background.getColor());
        assertEquals(1, ((DORDERIAApplication) main.getApplication()).getCurrentMerchantId());
        String screen = RunApp.screen(main);
        // The four drawer rows must appear consecutively and in this order, each as "- " plus its
        // title.
        assertTrue(screen, screen.contains("- Products\n- Shops\n- News\n- Travel information"));
        // the server's popup message follows the start
        assertTrue(screen, screen.contains("Ten percent off every cake this week."));
    }

    @Test
    public void drawerOpensTheChosenScreen() {
        startMain();
        ListView drawer = (ListView) main.drawer.getView();
        // Clicks the row at position 3 with id 3; the assertions below pin that row to the Shops
        // screen.
        drawer.performItemClick(drawer.getChildAt(3), 3, 3);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Shops", started.getStringExtra("title"));
        // The flags must equal exactly CLEAR_TOP and CLEAR_TASK, so any extra flag fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK, started.getFlags());
    }

    private Intent next() {
        // Pops the oldest started activity, or null when none is queued, which the wish-list check
        // relies on.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startMethodsAndDirectToPageOpenTheirScreens() {
        startMain();
        main.startMyCardActivity();
        assertEquals(MyCardActivity.class.getName(), next().getComponent().getClassName());
        main.startNewsActivity("News");
        assertEquals(NewsActivity.Mode.GET_NEWS, next().getSerializableExtra("newsActivityMode"));
        main.startProductActivityWithParentCategoryId("Specials", 3433);
        assertEquals(3433, next().getIntExtra("parent_category_id", -1));
        main.startInformationActivity("Travel");
        assertEquals(InformationActivity.class.getName(), next().getComponent().getClassName());
        main.startSettingActivity();
        assertEquals(SettingActivity.class.getName(), next().getComponent().getClassName());

        // Ids are passed as strings and arrive as int extras, e.g. "2001" becomes the productId
        // extra 2001.
        main.directToPage("category", null);
        assertEquals(ProductActivity.Mode.GET_PRODUCT_CATEGORY, next().getSerializableExtra("productActivityMode"));
        main.directToPage("product", "2001");
        assertEquals(2001, next().getIntExtra("productId", -1));
        main.directToPage("productList", "3434");
        assertEquals(3434, next().getIntExtra("category_id", -1));
        main.directToPage("news", null);
        assertEquals(NewsActivity.Mode.GET_NEWS_BY_ID, next().getSerializableExtra("newsActivityMode"));
        main.directToPage("newsList", null);
        assertEquals(NewsActivity.Mode.GET_NEWS, next().getSerializableExtra("newsActivityMode"));
        // The url type starts no activity but commits a WebBrowserFragment, visible only after
        // idle, loading the server's /directlink address.
        main.directToPage("url", null);
        idle();
        WebBrowserFragment page = (WebBrowserFragment) main.getSupportFragmentManager().findFragmentByTag(WebBrowserFragment.class.getName());
        assertEquals(server.getBase() + "/directlink", shadowOf((WebView) page.getView()).getLastLoadedUrl());
        assertEquals("Dorderia Bakery", main.getActionBar().getTitle());

        // the wish list is a member's: without a login it asks to log in, then opens
        main.startMyWishActivity();
        // Without a login no activity starts; a confirmation dialog asks the user to log in first.
        assertNull(next());
        assertEquals(main.getString(R.string.login_confirmation), shadowOf(main.confirmationDialog).getMessage().toString());
        main.confirmationDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The login dialog is tagged with its simple class name, while the web fragments use the
        // full name.
        login((LoginDialog) main.getSupportFragmentManager().findFragmentByTag(LoginDialog.class.getSimpleName()), "ann@example.com", "secret");
        // peek leaves the intent queued, so next can still read it.
        StubServer.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(MyWishActivity.class.getName(), next().getComponent().getClassName());
    }

    private LoginDialog openLogin(Callback callback) {
        main.showLoginDialog(callback);
        idle();
        return (LoginDialog) main.getSupportFragmentManager().findFragmentByTag(LoginDialog.class.getSimpleName());
    }

    private static void login(LoginDialog dialog, String email, String password) {
        ((EditText) dialog.getView().findViewById(R.id.id_txt_username)).setText(email);
        ((EditText) dialog.getView().findViewById(R.id.id_txt_password)).setText(password);
        dialog.getView().findViewById(R.id.login_button).performClick();
    }

    @Test
    public void loginDialogStoresTheLoginAndRunsTheCallback() {
        startMain();
        // A one-element array lets the lambda set a flag the test method can read.
        final boolean[] called = { false };
        LoginDialog dialog = openLogin(() -> called[0] = true);
        login(dialog, "ann@example.com", "secret");
        StubServer.waitFor(() -> called[0]);
        // The user id 101 and token tok-ann from the server's reply are stored per merchant in the
        // database.
        assertEquals(101, main.getHelper().getDBHelper().getUserIdByMerchant(1));
        assertEquals("tok-ann", main.getHelper().getDBHelper().getTokenByMerchant(1));
        idle();
        // The dialog is gone only once idle has run its removal.
        assertNull(main.getSupportFragmentManager().findFragmentByTag(LoginDialog.class.getSimpleName()));
    }

    @Test
    public void loginDialogRefusesEmptyFieldsAndWrongLogins() {
        startMain();
        LoginDialog dialog = openLogin(null);
        EditText email = (EditText) dialog.getView().findViewById(R.id.id_txt_username);
        EditText password = (EditText) dialog.getView().findViewById(R.id.id_txt_password);
        // An empty email is refused before any request, with an error on the email field.
        login(dialog, "", "secret");
        assertEquals(main.getString(R.string.error_login_email), email.getError().toString());
        assertFalse(main.getHelper().getApiHelper() == null);

        login(dialog, "ann@example.com", "wrong");
        // The server refuses the wrong password, so the error appears only after its reply is
        // handled on the main looper.
        StubServer.waitFor(() -> password.getError() != null);
        assertEquals(main.getString(R.string.error_login_pw), password.getError().toString());
        // Clearing the email error first makes the next wait see a new error, not a leftover one.
        email.setError(null);
        login(dialog, "bob@example.com", "secret");
        StubServer.waitFor(() -> email.getError() != null);
        // -1 means no user is stored for merchant 1 after the refused logins.
        assertEquals(-1, main.getHelper().getDBHelper().getUserIdByMerchant(1));
        // The dialog stays open after a failed login.
        assertTrue(dialog.isAdded());
    }

    @Test
    public void maintenanceFlagShowsTheNoticeWithItsPage() {
        startMain();
        // With the flag on, the next request, here getNews, makes the activity show the
        // maintenance notice.
        server.setMaintenance(true);
        main.getHelper().getApiHelper().getNews(1, null);
        StubServer.waitFor(() -> main.messageDialog != null && main.messageDialog.isShowing());
        AlertDialog notice = main.messageDialog;
        assertEquals("The shop is being updated until 6 am.", shadowOf(notice).getMessage().toString());
        assertEquals("More information", notice.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // The positive button opens the maintenance page in a WebBrowserFragment.
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        WebBrowserFragment page = (WebBrowserFragment) main.getSupportFragmentManager().findFragmentByTag(WebBrowserFragment.class.getName());
        assertEquals(server.getBase() + "/pages/maintenance.html", shadowOf((WebView) page.getView()).getLastLoadedUrl());
    }

    @Test
    public void connectionFailureOffersRetry() throws Exception {
        // The server is stopped before MainActivity is built, so its first requests fail and the
        // retry dialog shows.
        server.stop();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubServer.waitFor(() -> main.connectionFailDialog != null && main.connectionFailDialog.isShowing());
        // The new server takes the same port from the domain string so the retry reaches it; the
        // field is reassigned so stop shuts this one down.
        server = StubServer.start(main);
        main.connectionFailDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The retry has worked once the merchant card type is set.
        StubServer.waitFor(() -> ((DORDERIAApplication) main.getApplication()).getCurrentMerchantCardType() != null);
    }

    @Test
    public void backOnTheMainScreenAsksToExit() {
        startMain();
        // The popup shown after start is dismissed first, so the confirmation dialog checked below
        // is the one Back opens.
        latestAlert().dismiss();
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(main.confirmationDialog.isShowing());
        assertEquals(main.getString(R.string.exit_confirmation), shadowOf(main.confirmationDialog).getMessage().toString());
        // a second Back closes the question
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.confirmationDialog.isShowing());
    }

    @Test
    public void playServicesCheckAndLocationPrompt() {
        startMain();
        // Robolectric's package manager starts without the Play services package, so the check
        // fails and shows a dialog; installing a package with that name makes it pass.
        assertFalse(main.servicesConnected());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        shadowOf(main.getPackageManager()).installPackage(playServices);
        assertTrue(main.servicesConnected());

        main.showGeofenceRegisterFailDialogWithConfirmation();
        main.confirmationDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // The location settings screen is started by its action, not by a class.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void loadingIconStaysUntilTheLastRequestEnds() {
        startMain();
        View icon = main.findViewById(R.id.loading_icon);
        // Two starts need two ends before the icon hides, here one finish and one cancel. A finish
        // for c, which never started, must still let a single start of d show the icon again.
        main.onRequestStarted("a");
        main.onRequestStarted("b");
        main.onRequestFinished("a", null, Object.class);
        assertEquals(View.VISIBLE, icon.getVisibility());
        main.onRequestCancelled("b", Object.class);
        assertEquals(View.INVISIBLE, icon.getVisibility());
        main.onRequestFinished("c", null, Object.class);
        main.onRequestStarted("d");
        assertEquals(View.VISIBLE, icon.getVisibility());
    }

    @Test
    public void webPageBackWalksItsHistory() {
        startMain();
        main.startWebViewBrowser("Story", server.getBase() + "/pages/story.html", true, true);
        idle();
        WebBrowserFragment page = (WebBrowserFragment) main.getSupportFragmentManager().findFragmentByTag(WebBrowserFragment.class.getName());
        WebView webView = (WebView) page.getView();
        assertEquals("Story", main.getActionBar().getTitle());
        // the user follows a link on the page
        shadowOf(webView).pushEntryToHistory(server.getBase() + "/pages/story.html");
        shadowOf(webView).pushEntryToHistory(server.getBase() + "/pages/ferry.html");
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.canGoBack());
    }

    @Test
    public void onlinePurchasePageClosesOnBack() {
        startMain();
        main.startOnlinePurchaseFragment("Cheese cake", "Baked", 2001, 11, 99.6, 10.0, "PK-2001", 5, true);
        idle();
        OnlinePurchaseFragment purchase = (OnlinePurchaseFragment) main.getSupportFragmentManager().findFragmentByTag(
                OnlinePurchaseFragment.class.getName());
        String url = shadowOf((WebView) purchase.getView()).getLastLoadedUrl();
        // Only product id 2001 and rule id 11 are checked, as the first query parameters of the
        // server's purchase URL.
        assertTrue(url, url.startsWith(server.getBase() + "/purchase?productId=2001&ruleId=11"));
        // Back removes the purchase fragment and keeps the fragment in the content frame.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        idle();
        assertNull(main.getSupportFragmentManager().findFragmentByTag(OnlinePurchaseFragment.class.getName()));
        assertNotNull(main.getSupportFragmentManager().findFragmentById(R.id.content_frame));
    }
}
