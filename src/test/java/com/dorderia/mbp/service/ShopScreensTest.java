/*
 * Tests ShopActivity under Robolectric against the stub merchant API server. Districts appear as
 * action-bar tabs, and each tab is a ViewPager page holding a list of branches. The tests also
 * cover the branch detail with its map, the hotline button, activity recreation and retry after a
 * failed request. The shops helper opens the screen, waits for two tabs and idles the looper, and
 * the page helper reaches into the pager adapter's fragment for its list. Reading a page's list
 * this way therefore needs that fragment's view to exist.
 */
package com.dorderia.mbp.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorderia.mbp.R;
import com.dorderia.mbp.StubServer;
import com.dorderia.mbp.service.main.shop.ShopActivity;
import com.dorderia.mbp.service.main.shop.ShopListFragmentAdapter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import merchant.MerchantApiServer;

@RunWith(RobolectricTestRunner.class)
public class ShopScreensTest {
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
     * Opens the shop screen, polls until both district tabs exist, then drains the main looper so
     * the pager's fragments create their views.
     */
    private static ShopActivity shops() {
        ShopActivity activity = StubServer.open(a -> a.startShopActivity("Shops"));
        StubServer.waitFor(() -> activity.getActionBar().getTabCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Gets the fragment for the given page from the pager's ShopListFragmentAdapter and finds its
     * list inside the fragment's view, which must already be created.
     */
    private static ListView page(ShopActivity activity, int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        return (ListView) ((ShopListFragmentAdapter) pager.getAdapter()).getItem(position).getView().findViewById(R.id.templates_list_view);
    }

    /**
     * Builds a fresh row view for the position and reads its title text.
     */
    private static String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.shop_list_item_title)).getText().toString();
    }

    @Test
    public void districtsBecomeTabsWithTheirBranches() {
        ShopActivity activity = shops();
        assertEquals("Central", activity.getActionBar().getTabAt(0).getText());
        assertEquals("Kowloon", activity.getActionBar().getTabAt(1).getText());
        ListView central = page(activity, 0);
        assertEquals(2, central.getAdapter().getCount());
        assertEquals("Queen's Road", name(central, 0));
        // Row 1 is the branch that branchWithoutCoordinatesOpensNothing taps; it shows an address,
        // but its next-arrow icon is not visible.
        View kiosk = central.getAdapter().getView(1, null, central);
        assertEquals("IFC Mall, level 1", ((TextView) kiosk.findViewById(R.id.shop_list_item_addr)).getText().toString());
        assertTrue(kiosk.findViewById(R.id.shop_list_item_next_icon).getVisibility() != View.VISIBLE);
        assertEquals("Nathan Road", name(page(activity, 1), 0));
    }

    @Test
    public void branchWithCoordinatesOpensItsMapAndBackReturns() {
        PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // The package is registered before the screen opens, and the map assertions below run with
        // it present.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
        ShopActivity activity = shops();
        ListView central = page(activity, 0);
        central.performItemClick(central, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Queen's Road", ((TextView) activity.findViewById(R.id.shop_title)).getText().toString());
        assertEquals("12 Queen's Road Central", ((TextView) activity.findViewById(R.id.shop_address)).getText().toString());
        // The map is a SupportMapFragment nested in the detail fragment in content_frame; it has
        // one visible marker at the branch's coordinates with the directory icon, the camera at
        // zoom 15, and zoom controls on.
        GoogleMap map = ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager()
                .findFragmentById(R.id.google_map_container)).getMap();
        Marker marker = map.getMarkers().get(0);
        assertTrue(marker.isVisible());
        assertEquals(22.2819, marker.getPosition().latitude, 0);
        assertEquals(114.1586, marker.getPosition().longitude, 0);
        assertEquals(R.drawable.ic_mapframe_directory, marker.getIcon().resourceId);
        assertEquals(15f, map.getCamera().zoom, 0);
        assertTrue(map.getUiSettings().isZoomControlsEnabled());

        // The detail's back button empties the back stack and removes the detail layout.
        activity.findViewById(R.id.business_info_detail_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(activity.findViewById(R.id.shop_title) == null);
    }

    @Test
    public void recreatedActivityKeepsTheBranchDetail() {
        // The controller is built from the intent of an opened shop screen so that recreate can be
        // called; after recreation the activity must still show the branch detail.
        ActivityController<ShopActivity> controller = Robolectric.buildActivity(ShopActivity.class, shops().getIntent()).setup();
        StubServer.waitFor(() -> controller.get().getActionBar().getTabCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        ListView central = page(controller.get(), 0);
        central.performItemClick(central, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Queen's Road", ((TextView) controller.get().findViewById(R.id.shop_title)).getText().toString());
    }

    @Test
    public void branchWithoutCoordinatesOpensNothing() {
        ShopActivity activity = shops();
        ListView central = page(activity, 0);
        central.performItemClick(central, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping the branch without coordinates adds no back-stack entry.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void contactDialsTheHotline() {
        ShopActivity activity = shops();
        // The contact button starts a dial intent for the hotline number.
        activity.findViewById(R.id.button_contact).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+85223456789", dial.getDataString());
    }

    @Test
    public void failedRequestOffersRetry() throws Exception {
        // With the server stopped, the first request fails and connectionFailDialog shows; a new
        // server is started before the positive button retries, after which the two tabs appear.
        server.stop();
        ShopActivity activity = StubServer.open(a -> a.startShopActivity("Shops"));
        StubServer.waitFor(() -> activity.connectionFailDialog != null && activity.connectionFailDialog.isShowing());
        server = StubServer.start(activity);
        activity.connectionFailDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StubServer.waitFor(() -> activity.getActionBar().getTabCount() == 2);
    }
}
