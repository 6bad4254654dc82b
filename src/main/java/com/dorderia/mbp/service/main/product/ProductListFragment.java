/*
 * Shows one category's products in a list, or an empty view when there are none. onCreateView
 * reads the arguments, may log an analytics screen view, and requests the current merchant's
 * products. The user id, membership id and token are added when the local database holds both ids.
 * update builds a ProductListAdapter whose clicks go to a listener built with this fragment and
 * the result, then flips the ViewSwitcher. onStop saves the scroll position so the rebuilt list
 * reopens where it was left.
 */
package com.dorderia.mbp.service.main.product;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.dorderia.mbp.R;
import com.dorderia.mbp.application.DORDERIAApplication.TrackerName;
import com.dorderia.mbp.common.UIFragment;
import com.dorderia.mbp.data.getproductbycategoryid.GetProductByCategoryIdResult;
import com.dorderia.mbp.screenname.ScreenName;
import com.dorderia.mbp.screenname.ScreenName.ScreenType;

import java.util.Observable;

import org.apache.commons.lang.StringUtils;

import unnamed.ProductListItemClickListener;
import unnamed.ProductListConnectionRetryListener;

public class ProductListFragment extends UIFragment {
	// ****************************************************
	// constants
	// ****************************************************
	@SuppressWarnings("unused")
	public static final String TAG = ProductListFragment.class.getSimpleName();

	// ****************************************************
	// member variables
	// ****************************************************
	private ProductActivity activity;
	private ProductListAdapter adapter;
	private ViewSwitcher viewSwitcher;
	private ListView listView;
	/**
	 * Read from the "productActivityMode" argument; null when the caller passed none, which skips
	 * the analytics step in initView.
	 */
	private ProductActivity.Mode mode;
	private TextView emptyView;
	private String title;
	private String categoryId;
	/**
	 * First visible row and its pixel top, saved in onStop: row 5 scrolled up by 30 px is stored
	 * as 5 and -30 and later restored through setSelectionFromTop.
	 */
	private int scrollPosition = 0;
	private int scrollOffset = 0;
	/**
	 * Loaded in sendRequest; a value of -1 for either id selects the request without user data.
	 */
	private int merchantId;
	private int userId;
	private int membershipId;
	private String token;
	private ScreenName screenName;
	private Tracker mTracker;

	// ****************************************************
	// static getter
	// ****************************************************
	public static ProductActivity getHostActivity(ProductListFragment mFragment) {
		return mFragment.activity;
	}

	public static ProductListAdapter getAdapter(ProductListFragment mFragment) {
		return mFragment.adapter;
	}

	public static int getMerchantId(ProductListFragment mFragment) {
		return mFragment.merchantId;
	}

	// ****************************************************
	// lifecycle override
	// ****************************************************
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		viewSwitcher = (ViewSwitcher) inflater.inflate(R.layout.fragment_product_list, container, false);
		// initView must run first, because it reads the arguments and finds the list and empty
		// view that update uses later.
		initView();
		sendRequest();
		return viewSwitcher;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (ProductActivity) activity;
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
		if (StringUtils.isNotEmpty(title))
			activity.setTitle(title);
	}

	@Override
	public void onStop() {
		scrollPosition = listView.getFirstVisiblePosition();
		View v = listView.getChildAt(0);
		scrollOffset = (v == null) ? 0 : v.getTop();

		super.onStop();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// ****************************************************
	// override UIFragment
	// ****************************************************
	@Override
	public void initView() {
		// get title
		Bundle arguments = getArguments();
		title = arguments.getString("title", "");
		// Kept as text for the analytics path; a missing id becomes "-1".
		categoryId = String.valueOf(arguments.getInt("category_id", -1));
		mode = (ProductActivity.Mode) arguments.getSerializable("productActivityMode");

		screenName = new ScreenName(activity);
		mTracker = application.getTracker(TrackerName.APP_TRACKER);
		// Only the category-browse mode records a screen view here. It is named the home page view
		// path plus "/" and the title, and the same path is saved under "path2" in shared
		// preferences.
		if(mode != null && mode.equals(ProductActivity.Mode.GET_PRODUCT_BY_CATEGORY)){
    		mTracker.setScreenName(screenName.pageView(ScreenType.HOME) + "/" + title);
    		mTracker.send(new HitBuilders.AppViewBuilder().build());
    		activity.getHelper().getSharedPreferencesHelper().saveDataToSharedPreference("path2", screenName.pageView(ScreenType.HOME) + "/" + title);
		}
		// find views
		listView = (ListView) viewSwitcher.findViewById(R.id.listview);
		emptyView = (TextView) viewSwitcher.findViewById(R.id.empty);
	}

	@Override
	public void sendRequest() {
		Bundle arguments = getArguments();
		merchantId = application.getCurrentMerchantId();
		userId = activity.getHelper().getDBHelper().getUserIdByMerchant(merchantId);
		membershipId = activity.getHelper().getDBHelper().getMembershipIdByMerchant(merchantId, userId);
		token = activity.getHelper().getDBHelper().getTokenByMerchant(merchantId);
		int categoryId = arguments.getInt("category_id", -1);

		// Sending user data needs both ids; otherwise the shorter overload is used and the token
		// is not sent.
		if (userId != -1 && membershipId != -1)
		{
			activity.getHelper().getApiHelper()
					.getProductByCategoryId(merchantId, categoryId, userId, membershipId, token, this);			
		}
		else
			activity.getHelper().getApiHelper().getProductByCategoryId(merchantId, categoryId, this);
	}

	@Override
	public void update(Observable observable, Object data) {
		// data is the result's Class object, and the observable is the result itself.
		if (GetProductByCategoryIdResult.class.equals(data)) {
			GetProductByCategoryIdResult result = (GetProductByCategoryIdResult) observable;

			if (result != null && !result.isNetworkError()) {
				// API errors: return code "13" shows the not-supported message and keeps the
				// current view, "83" is treated as no data and shows the empty view, and any other
				// code shows the retry dialog.
				if (result.isApiError()) {
					if ("13".equals(result.getSummary().getReturnCode()))
						activity.showMessageDialog(getResources().getString(R.string.system_service_not_supported));
					else if ("83".equals(result.getSummary().getReturnCode())) // no
																				// data
					{
						if (!viewSwitcher.getCurrentView().equals(emptyView))
							viewSwitcher.showNext();
					} else
						showConnectionFailure();
				} else if (result.getDetail() != null && result.getDetail().getListing() != null
						&& result.getDetail().getListing().size() > 0) {
					// A new adapter replaces the old one on every successful result, so the click
					// listener is built with the current result.
					adapter = new ProductListAdapter(activity, result.getDetail().getListing(),
							new ProductListItemClickListener(this, result));

					listView.setAdapter(adapter);

					// The saved row is restored only if the new list is long enough: a saved row
					// 10 is skipped when only 8 products come back.
					if (scrollPosition < adapter.getCount())
						listView.setSelectionFromTop(scrollPosition, scrollOffset);

					if (!viewSwitcher.getCurrentView().equals(listView))
						viewSwitcher.showNext();
					
					// Only fragments opened with a parent category id extend the "path1"
					// preference path. With path1 "A", id 7 and title "Bags", the screen name
					// becomes "A/7-Bags", which is also saved as "path2".
					if(getArguments().containsKey("parent_category_id")){
						String path1 = activity.getHelper().getSharedPreferencesHelper().getDataFromSharedPreference("path1");
						if(StringUtils.isNotEmpty(path1)){
							mTracker.setScreenName(path1 + "/" + categoryId + "-" + title);
	    		    		mTracker.send(new HitBuilders.AppViewBuilder().build());
	    		    		activity.getHelper().getSharedPreferencesHelper().saveDataToSharedPreference("path2", path1 + "/" + categoryId + "-" + title);
						}
					}
				} else {
					if (!viewSwitcher.getCurrentView().equals(emptyView))
						viewSwitcher.showNext();
				}
				
				
			} else
				showConnectionFailure();
		}
	}

	// ****************************************************
	// private method
	// ****************************************************
	private void showConnectionFailure() {
		activity.showConnectionFailDialog(new ProductListConnectionRetryListener(this));
	}

}
