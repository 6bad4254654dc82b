/*
 * Drives the member-side screens of NavigationActivity under Robolectric against a stub merchant
 * API server that is started before each test and stopped after it. It covers news, information
 * pages, the membership card, the wish list and settings. A test opens a screen through one of its
 * start methods, waits until the loading icon is hidden and drains the main looper. It then reads
 * the screen as text, or taps list rows and inspects the fragments, intents and action-bar titles
 * that result. The server must be running before a screen opens, because the screens fetch their
 * content from it.
 */
package com.dorderia.mbp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ViewSwitcher;

import com.dorderia.mbp.R;
import com.dorderia.mbp.RunApp;
import com.dorderia.mbp.StubServer;
import com.dorderia.mbp.common.LoginDialog;
import com.dorderia.mbp.common.NavigationActivity;
import com.dorderia.mbp.common.WebBrowserFragment;
import com.dorderia.mbp.service.main.product.ProductActivity;

import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import merchant.MerchantApiServer;

@RunWith(RobolectricTestRunner.class)
public class MemberScreensTest {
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
     * Opens the activity through the given start method and returns it only after settle, so
     * callers see the loaded content.
     */
    private static NavigationActivity open(Consumer<NavigationActivity> start) {
        NavigationActivity activity = StubServer.open(start);
        settle(activity);
        return activity;
    }

    /**
     * Polls until the loading icon leaves VISIBLE, then idles the main looper so that UI updates
     * posted to it run before any assertion reads the views.
     */
    private static void settle(Activity activity) {
        StubServer.waitFor(() -> activity.findViewById(R.id.loading_icon).getVisibility() != View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(Activity activity) {
        return (ListView) activity.findViewById(R.id.list_view);
    }

    @Test
    public void newsListOpensAnItem() {
        NavigationActivity activity = open(a -> a.startNewsActivity("News"));
        assertTrue(RunApp.screen(activity), RunApp.screen(activity).contains("- Spring menu | 2026-03-01\n- New branch | 2026-04-15"));
        // Taps the second row (position 1); its detail line then also carries the item body.
        list(activity).performItemClick(list(activity), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        settle(activity);
        assertTrue(RunApp.screen(activity), RunApp.screen(activity).contains("- New branch | 2026-04-15 | Nathan Road opens on Friday."));
    }

    @Test
    public void newsByIdWithoutAnIdShowsTheEmptyView() {
        NavigationActivity activity = open(a -> a.startNewsByIdActivity("News"));
        // The list sits inside a ViewSwitcher; with no id to look up, the switcher shows the empty
        // view instead of the list.
        ViewSwitcher switcher = (ViewSwitcher) list(activity).getParent();
        assertEquals(activity.findViewById(R.id.list_view_empty), switcher.getCurrentView());
    }

    @Test
    public void informationOpensItsPageInTheApp() {
        NavigationActivity activity = open(a -> a.startInformationActivity("Travel"));
        assertEquals("Travel", activity.getActionBar().getTitle());
        list(activity).performItemClick(list(activity), 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        WebBrowserFragment page = (WebBrowserFragment) activity.getSupportFragmentManager().findFragmentByTag(WebBrowserFragment.class.getName());
        // The expected URL is built from the stub server's reported base, so the assertion does
        // not depend on where the server is bound.
        assertEquals(server.getBase() + "/pages/ferry.html", shadowOf((WebView) page.getView()).getLastLoadedUrl());
        assertEquals("Ferry times", activity.getActionBar().getTitle());
        // Back pops the web page, and the action-bar title returns to the list's title.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Travel", activity.getActionBar().getTitle());
    }

    @Test
    public void myCardAsksForALoginThenShowsTheMembership() {
        // Opened without a stored login, the card screen shows its login button.
        NavigationActivity activity = open(NavigationActivity::startMyCardActivity);
        View login = activity.findViewById(R.id.mycard_login);
        assertEquals(View.VISIBLE, login.getVisibility());
        login.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LoginDialog dialog = (LoginDialog) activity.getSupportFragmentManager().findFragmentByTag(LoginDialog.class.getSimpleName());
        ((android.widget.EditText) dialog.getView().findViewById(R.id.id_txt_username)).setText("ann@example.com");
        ((android.widget.EditText) dialog.getView().findViewById(R.id.id_txt_password)).setText("secret");
        dialog.getView().findViewById(R.id.login_button).performClick();
        // Polls until the card number appears, which can only happen after the login request has
        // returned.
        StubServer.waitFor(() -> RunApp.screen(activity).contains("8800-0001"));
        assertEquals(View.GONE, login.getVisibility());
        assertTrue(RunApp.screen(activity).contains("- Gold | 1200 points | 8800-0001"));
    }

    @Test
    public void myWishListOpensAProduct() {
        // StubServer.login is called before the screen opens, so the wish list starts with a
        // stored login.
        StubServer.login();
        NavigationActivity activity = open(NavigationActivity::startMyWishActivity);
        assertTrue(RunApp.screen(activity), RunApp.screen(activity).contains("- Cheese cake"));
        list(activity).performItemClick(list(activity), 0, 0);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        // The tapped row's product id travels in the productId extra; -1 is only the default for a
        // missing extra.
        assertEquals(2001, product.getIntExtra("productId", -1));
    }

    @Test
    public void settingsLanguageGoesWithTheNextRequest() {
        NavigationActivity settings = open(NavigationActivity::startSettingActivity);
        assertEquals("Settings", settings.getActionBar().getTitle());
        // Position 0 is checked when the screen opens; tapping position 1 switches the language.
        assertEquals(0, list(settings).getCheckedItemPosition());
        list(settings).performItemClick(list(settings), 1, 1);
        // A news screen opened afterwards receives the news in the newly chosen language, which
        // shows the setting reaches the next request.
        NavigationActivity news = open(a -> a.startNewsActivity("News"));
        assertTrue(RunApp.screen(news), RunApp.screen(news).contains("- 春季菜單 | 2026-03-01"));
    }
}
