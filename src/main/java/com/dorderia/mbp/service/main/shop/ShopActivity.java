/*
 * Hosts the shop screens inside the navigation drawer layout. On first creation it puts the
 * district list fragment in the content frame, and a detail fragment for one shop with a map can
 * later replace it. Both fragments take the launching intent's extras as arguments, and the detail
 * one adds the shop's title, address and coordinates under fixed keys that it reads back.
 */
package com.dorderia.mbp.service.main.shop;

import android.content.res.Configuration;
import android.os.Bundle;

import com.google.android.gms.maps.MapsInitializer;
import com.dorderia.mbp.R;
import com.dorderia.mbp.common.NavigationActivity;

public class ShopActivity extends NavigationActivity {

	public final static String TAG = ShopActivity.class.getSimpleName();

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		
		this.initCommonInstances();

		setContentView(R.layout.navigation_activity);

		this.initNavigationDrawer();

		this.updateActionBar();

		// Runs on the first onCreate only, so a recreated activity keeps its restored screen, and
		// passes the intent extras to the list fragment as its arguments.
		if (savedInstanceState == null) {
			createShopFragment();
		}

		// Runs on every creation, whether or not a fragment was added, so map factories used by
		// the detail screen can be called.
		MapsInitializer.initialize(application);
		
	}
	
	@Override
	protected void onStop() {
		
		super.onStop();
		
	}
	
	@Override
	protected void onStart() {
		
		super.onStart();
		
	}
	
	@Override
	protected void onRestart() {
		
		super.onRestart();
		
	}
	
	@Override
	protected void onPause() {
		
		super.onPause();
		
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
	}
	
	@Override
	protected void onDestroy() {
		
		super.onDestroy();
		
	}
	
	@Override
	public void onConfigurationChanged(final Configuration newConfig) {
		
		super.onConfigurationChanged(newConfig);
		
	}

	public void createShopFragment() {

		final Bundle extras = getIntent().getExtras();

		final ShopFragment fragment = new ShopFragment();
		fragment.setArguments(extras);

		// No back stack entry is added, so this list is the bottom screen of the frame.
		fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commit();

	}

	public void createShopDetailFragment(final String shopTitle, final String shopAddress, final Double shopLatitude, final Double shopLongitude) {

		final Bundle extras = getIntent().getExtras();
		// The activity's current title is passed as "title" so the detail screen can set it again
		// in onStart.
		extras.putString("title", title.toString());
		extras.putString("shopTitle", shopTitle);
		extras.putString("shopAddress", shopAddress);
		extras.putDouble("shopLat", shopLatitude);
		extras.putDouble("shopLon", shopLongitude);

		final ShopDetailFragment fragment = new ShopDetailFragment();
		fragment.setArguments(extras);

		// Added to the back stack, so back pops the detail and brings the list fragment back,
		// which recreates its view and reloads its data.
		fragmentManager.beginTransaction().replace(R.id.content_frame, fragment).addToBackStack(null).commit();

	}

}
