/*
 * Shows one shop's title and address with a map centered on its coordinates. onCreateView calls
 * initView, which reads the arguments set by the activity and embeds a SupportMapFragment as a
 * child, then posts an InitMapRunnable to the main looper. initMap and refreshMap both draw the
 * marker through placeMarker, which needs the map field to be set first. onStart restores the
 * title that was passed in and switches the action bar back to standard navigation, since the list
 * screen uses tabs.
 */
package com.dorderia.mbp.service.main.shop;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.dorderia.mbp.R;
import com.dorderia.mbp.common.UIFragment;

import org.apache.commons.lang.StringUtils;

import unnamed.BackClickListener;
import unnamed.InitMapRunnable;

public class ShopDetailFragment extends UIFragment {

	public final static String TAG = ShopDetailFragment.class.getSimpleName();
	
	private View view;

	private ShopActivity activity;

	private GoogleMap map;
	/**
	 * Created once with the fragment and reused, so initView puts this same map fragment into the
	 * container each time the view is made.
	 */
	private final SupportMapFragment mapFragment = SupportMapFragment.newInstance();

	/**
	 * These stay 0.0 until initView reads the arguments, and the arguments also default to 0.0
	 * when their keys are missing.
	 */
	private Double latitude = 0.0, longitude = 0.0;
	private String title;
	
	public static void initMap(final ShopDetailFragment fragment) {
		
		try {

			if (GooglePlayServicesUtil.isGooglePlayServicesAvailable(fragment.activity) == ConnectionResult.SUCCESS) {

				// getMap can return null until the child map fragment is ready, so it is requested
				// again until a map comes back; this happens only when Play services report
				// SUCCESS.
				while (fragment.map == null) {

					fragment.map = fragment.mapFragment.getMap();

				}

			}

			fragment.placeMarker();

			// The catch swallows any exception from these steps, so a failure leaves the map
			// without a marker or these UI settings while the rest of the screen still shows.
			final UiSettings uiSettings = fragment.mapFragment.getMap().getUiSettings();

			uiSettings.setZoomControlsEnabled(true);
			uiSettings.setMyLocationButtonEnabled(true);
			uiSettings.setCompassEnabled(false);
			uiSettings.setAllGesturesEnabled(true);

		} catch (final Exception e) {

			// map setup failures are ignored

		}
		
	}
	
	public static void refreshMap(final ShopDetailFragment fragment) {
		
		fragment.placeMarker();
		
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		
		view = inflater.inflate(R.layout.fragment_shop_detail, container, false);
		
		initView();
		
		// A zero delay still defers the runnable to a later pass of the main looper, after
		// onCreateView has returned the view.
		new Handler().postDelayed(new InitMapRunnable(this), 0);

		return view;
		
	}
	
	@Override
	public void onAttach(final Activity activity) {
		
		super.onAttach(activity);

		this.activity = (ShopActivity) activity;
		
	}

	@Override
	public void onDetach() {

		super.onDetach();

	}

	@Override
	public void onResume() {

		super.onResume();

	}

	@Override
	public void onPause() {

		super.onPause();

	}

	@Override
	public void onStart() {

		super.onStart();

		// The title is empty when the argument is missing, and the activity then keeps its current
		// title.
		if (StringUtils.isNotEmpty(title)) {
			
			activity.setTitle(title);
			
		}

		actionBar = activity.getActionBar();

		if (actionBar != null) {
			
			// Standard mode takes away the district tabs that the list screen shows in the action
			// bar.
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			
		}
		
	}

	@Override
	public void onStop() {

		super.onStop();

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		
	}
	
	@Override
	public void initView() {
		
		final Bundle args = getArguments();
		
		title = args.getString("title", "");
		
		final String shopTitle = args.getString("shopTitle");
		final String shopAddress = args.getString("shopAddress");
		
		latitude = args.getDouble("shopLat", 0.0);
		longitude = args.getDouble("shopLon", 0.0);
		
		final View backButton = view.findViewById(R.id.business_info_detail_back);
		final TextView shopTitleText = (TextView) view.findViewById(R.id.shop_title);
		final TextView shopAddressText = (TextView) view.findViewById(R.id.shop_address);
		
		backButton.setOnClickListener(new BackClickListener(this));
		
		if (StringUtils.isNotEmpty(shopTitle)) {
			
			shopTitleText.setText(shopTitle);
			
		}

		if (StringUtils.isNotEmpty(shopAddress)) {

			shopAddressText.setText(shopAddress);
			
		}
		
		getChildFragmentManager().beginTransaction().replace(R.id.google_map_container, mapFragment).commit();

		// Runs the child transaction now, so the map fragment is attached before the posted map
		// setup asks it for a map.
		getChildFragmentManager().executePendingTransactions();
		
	}
	
	private void placeMarker() {
		
		final LatLng latlng = new LatLng(latitude, longitude);
		final MarkerOptions options = new MarkerOptions();
		
		options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_mapframe_directory));
		options.position(latlng);

		map.addMarker(options).setVisible(true);

		// The camera moves to zoom 15 over 200 ms with no callback; for example, missing
		// coordinates of 0.0 and 0.0 put it on the equator at longitude zero.
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(latlng, 15.0f), 200, null);
		
	}
			
}
