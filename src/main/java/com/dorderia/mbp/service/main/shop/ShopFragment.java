/*
 * Shows shop branches grouped by district as ViewPager pages with matching action bar tabs.
 * onCreateView sends a district request, and update receives each result as an Observable. On
 * return code "00" with districts, it stores them and requests the branches of all of those
 * districts. handleBranchesResult turns the branch result into a ShopListFragmentAdapter with one
 * page and one tab per district. Failures open the activity's connection fail dialog with a
 * RetryListener that names the request to resend, and the page index saved in onStop is reselected
 * when the tabs are rebuilt.
 */
package com.dorderia.mbp.service.main.shop;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dorderia.mbp.R;
import com.dorderia.mbp.application.DORDERIAApplication.TrackerName;
import com.dorderia.mbp.common.UIFragment;
import com.dorderia.mbp.data.getbranchdistrict.GetBranchDistrictResult;
import com.dorderia.mbp.data.getbranchdistrict.Result;
import com.dorderia.mbp.data.getbranchesbydistrictid.GetBranchesByDistrictIdResult;
import com.dorderia.mbp.screenname.ScreenName;
import com.dorderia.mbp.screenname.ScreenName.ScreenType;

import java.util.List;
import java.util.Observable;

import org.apache.commons.lang.StringUtils;

import unnamed.ContactClickListener;
import unnamed.PageChangeListener;
import unnamed.RetryListener;

public class ShopFragment extends UIFragment implements ActionBar.TabListener {
	
	public final static String TAG = ShopFragment.class.getSimpleName();
	
	private View rootView;
	
	private ViewPager pager;
	
	private ShopActivity activity;
	
	private ShopListFragmentAdapter pagerAdapter;
	
	private String title;
	
	/**
	 * Districts from the first request; their ids drive the branch request, and the pager adapter
	 * uses them for grouping and page titles.
	 */
	private List<Result> results;
	
	private int selectedTab = 0;

	/**
	 * Static accessor that gives helper classes read access to the private activity field.
	 */
	public static ShopActivity getShopActivity(final ShopFragment fragment) {
		
		return fragment.activity;
		
	}
	
	public static ActionBar getFragmentActionBar(final ShopFragment fragment) {
		
		return fragment.actionBar;
		
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		rootView = inflater.inflate(R.layout.fragment_shop, container, false);

		initView();
	
		// Sent on every onCreateView, so coming back to this screen reloads both the districts and
		// the branches. The results may come before onStart, so the action bar is read here too.
		actionBar = activity.getActionBar();
		sendRequest(GetBranchDistrictResult.class.getName());
		
		return rootView;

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

		if (StringUtils.isNotEmpty(title)) {
			
			activity.setTitle(title);
			
		}

		actionBar = activity.getActionBar();

		if (actionBar != null) {
			
			// Tab mode is needed for the district tabs added in handleBranchesResult to show.
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			
		}
		final ScreenName screenName = new ScreenName(activity);
  		Tracker t = application.getTracker(TrackerName.APP_TRACKER);

  		// The screen name is the home page view name with "/Contact_us" appended.
  		t.setScreenName(screenName.pageView(ScreenType.HOME)+"/Contact_us");

  		// Send a screen view.
  		t.send(new HitBuilders.AppViewBuilder().build());
  		
  		Log.d(TAG, "Splash_ad Contact_us ===" + screenName.pageView(ScreenType.HOME)+"/Contact_us");
		
	}

	@Override
	public void onStop() {

		// Saved here because onCreateView reloads everything on return, and the tabs rebuilt then
		// reselect this index.
		selectedTab = pager.getCurrentItem();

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
		
		pager = (ViewPager) rootView.findViewById(R.id.pager);
		final TextView contact = (TextView) rootView.findViewById(R.id.button_contact);

		contact.setOnClickListener(new ContactClickListener(this));
		
	}

	@Override
	public void sendRequest(final String requestName) {

		// The request is chosen by the class name of the expected result; RetryListener carries
		// the same names, so a retry resends the matching request.
		if (GetBranchDistrictResult.class.getName().equals(requestName)) {
			
			activity.getHelper().getApiHelper().getBranchDistrict(application.getCurrentMerchantId(), this);
		
		} else if (GetBranchesByDistrictIdResult.class.getName().equals(requestName)) {
			
			// With no stored districts there is nothing to ask for, so the retry dialog restarts
			// from the district request instead.
			if (results != null && results.size() > 0) {
				
				// Ids are copied in district order; for example, districts 3 and 5 give [3, 5] for
				// one request that covers both.
				final int districtIds[] = new int[results.size()];
				
				for (int i = 0; i < results.size(); i++) {
					
					districtIds[i] = results.get(i).getDistrictId();
					
				}	
				
				activity.getHelper().getApiHelper().getBranchesByDistrictId(application.getCurrentMerchantId(), districtIds, this);
				
			} else {
			
				showRetryDialog(GetBranchDistrictResult.class.getName());
			
			}
			
			
		}
		
	}
	
	@Override
	public void update(final Observable observable, final Object data) {

		Log.d(TAG, "Receive Observable updated, class=" + data);
		
		// data is the result class and observable is the result object itself, so the class test
		// decides which cast is valid.
		if (GetBranchDistrictResult.class.equals(data)) {

			final GetBranchDistrictResult result = (GetBranchDistrictResult) observable;

			if (result != null && result.getAPIResult() != null) {

				// Only "00" counts as success; a missing summary or any other code opens the retry
				// dialog.
				if (result.getAPIResult().getSummary() != null && "00".equals(result.getAPIResult().getSummary().getReturnCode())) {
					
					// A successful reply with no districts ends here, with no branch request and
					// no retry dialog, so the pager stays empty.
					if (result.getAPIResult().getResult() != null && result.getAPIResult().getResult().size() > 0) {

						this.results = result.getAPIResult().getResult();
						
						sendRequest(GetBranchesByDistrictIdResult.class.getName());
						
					}
					
				} else {

					showRetryDialog(GetBranchDistrictResult.class.getName());
					
				}

			} else {
				
				showRetryDialog(GetBranchDistrictResult.class.getName());
				
			}
			
		} else if (GetBranchesByDistrictIdResult.class.equals(data)) {

			final GetBranchesByDistrictIdResult result = (GetBranchesByDistrictIdResult) observable;

			handleBranchesResult(result);
			
		}
		
	}

	private void handleBranchesResult(final GetBranchesByDistrictIdResult result) {

		if (result != null && result.getAPIResult() != null) {
			
			if (result.getAPIResult().getSummary() != null && "00".equals(result.getAPIResult().getSummary().getReturnCode())) {
				
				// A successful reply with no branches leaves any existing pages and tabs as they
				// were.
				if (result.getAPIResult().getResult() != null && result.getAPIResult().getResult().size() > 0) {

					// The adapter pairs the stored districts with the full branch list and splits
					// it per district; the child fragment manager is used because the pages live
					// inside this fragment.
					pagerAdapter = new ShopListFragmentAdapter(getChildFragmentManager(), results, result.getAPIResult().getResult());
					pager.setAdapter(pagerAdapter);
					pager.setOnPageChangeListener(new PageChangeListener(this));

					// Old tabs are cleared first because each reload builds the tabs again, and
					// they would otherwise be added twice.
					actionBar.removeAllTabs();
					
					for (int j = 0; j < pagerAdapter.getCount(); j++) {
						
						actionBar.addTab(actionBar.newTab().setText(pagerAdapter.getPageTitle(j)).setTabListener(this));
						
					}
					
					// If fewer tabs exist than the saved index, for example index 4 with 3
					// districts, the selection step is skipped.
					if (selectedTab < actionBar.getTabCount()) {

						actionBar.selectTab(actionBar.getTabAt(selectedTab));
						
					}
					
				}
				
			} else {
				
				showRetryDialog(GetBranchesByDistrictIdResult.class.getName());
				
			}
			
		} else {
			
			showRetryDialog(GetBranchesByDistrictIdResult.class.getName());
			
		}
		
	}
	
	private void showRetryDialog(final String requestName) {
		
		activity.showConnectionFailDialog(new RetryListener(this, requestName));
		
	}

	@Override
	public void onTabReselected(final ActionBar.Tab tab, final FragmentTransaction ft) {
		
	}

	@Override
	public void onTabSelected(final ActionBar.Tab tab, final FragmentTransaction ft) {
		
		// Tab positions match page indices because the tabs are added in adapter order.
		pager.setCurrentItem(tab.getPosition());
		
	}

	@Override
	public void onTabUnselected(final ActionBar.Tab tab, final FragmentTransaction ft) {
		
	}
	
}
