/*
 * Shows one level of product categories for the current merchant. onCreateView inflates a
 * ViewSwitcher in which initView finds the list and its empty-text view, then fires an API request
 * with this fragment as observer. update later receives the result and either fills the list,
 * switches to the empty view or opens a connection-fail dialog. A scroll position saved in onStop
 * is reapplied when the list is rebuilt, and each successful load reports a screen name to
 * analytics and stores it under "path1".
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
import com.dorderia.mbp.application.DORDERIAApplication;
import com.dorderia.mbp.common.UIFragment;
import com.dorderia.mbp.data.getproductcategory.GetProductCategoryResult;
import com.dorderia.mbp.screenname.ScreenName;

import java.util.Observable;

import org.apache.commons.lang.StringUtils;

import unnamed.ProductCategoryConnectionFailListener;
import unnamed.ProductCategoryItemClickListener;

public class ProductCategoryFragment extends UIFragment {

    private ProductCategoryAdapter adapter;

    private ViewSwitcher viewSwitcher;
    private TextView emptyView;
    private ListView listView;
    private ProductActivity productActivity;

    private String title;

    private String parentCategoryId;

    private int firstVisiblePosition = 0;
    private int topOffset = 0;

    /**
     * Static accessors let listener classes outside this file reach the adapter and host activity
     * held in private fields.
     */
    public static ProductCategoryAdapter getAdapter(ProductCategoryFragment instance) {
        return instance.adapter;
    }

    public static ProductActivity getProductActivity(ProductCategoryFragment instance) {
        return instance.productActivity;
    }

    // ========================================================================
    //
    // Lifecycle & UI related
    //
    // ========================================================================

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewSwitcher = (ViewSwitcher) inflater.inflate(R.layout.fragment_main_common, container, false);
        initView();
        sendRequest();
        return viewSwitcher;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Requires the host to be a ProductActivity; any other host throws ClassCastException.
        // onAttach runs before onCreateView, so sendRequest and update can use this field.
        productActivity = (ProductActivity) activity;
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
            // Sets the activity title each time the fragment starts again, for example when it is
            // popped back from the back stack after another screen changed the title.
            productActivity.setTitle(title);
        }
    }

    @Override
    public void onStop() {
        // Going back to this fragment recreates its view and reloads the list, so the first
        // visible row and its pixel offset are saved here for update to reapply. For example, row
        // 12 scrolled 40 pixels above the top saves 12 and -40.
        firstVisiblePosition = listView.getFirstVisiblePosition();
        View v = listView.getChildAt(0);
        topOffset = (v == null) ? 0 : v.getTop();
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

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        title = bundle.getString("title", StringUtils.EMPTY);
        // Kept as text for the analytics screen name; a missing id becomes "-1".
        parentCategoryId = String.valueOf(bundle.getInt("parent_category_id", -1));
        listView = (ListView) viewSwitcher.findViewById(R.id.list_view);
        emptyView = (TextView) viewSwitcher.findViewById(R.id.list_view_empty);
    }

    @Override
    public void sendRequest() {
        Bundle bundle = getArguments();
        int categoryId = bundle.getInt("parent_category_id", -1);
        // A parent id of -1 means the argument was absent, so the overload without a category id
        // is used; otherwise the children of that category are requested. Either way the result
        // arrives through update.
        if (categoryId != -1) {
            productActivity.getHelper().getApiHelper().getProductCategory(application.getCurrentMerchantId(), categoryId, this);
        } else {
            productActivity.getHelper().getApiHelper().getProductCategory(application.getCurrentMerchantId(), this);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // data carries the result's Class and observable carries the result object itself; results
        // of any other type are ignored.
        if (GetProductCategoryResult.class.equals(data)) {
            final GetProductCategoryResult result = (GetProductCategoryResult) observable;
            if (result != null && !result.isNetworkError()) {
                if (result.isApiError()) {
                    // Return code "83" is treated as an empty result rather than a failure: the
                    // empty view is shown and no dialog appears.
                    if ("83".equals(result.getSummary().getReturnCode())) {
                        // showNext advances to the next child instead of selecting one, so it is
                        // called only when the wanted view is not already on screen.
                        if (!viewSwitcher.getCurrentView().equals(emptyView)) {
                            viewSwitcher.showNext();
                        }
                    } else {
                        showConnectionFailDialog();
                    }
                } else {
                    if (result.getDetail() != null && result.getDetail().getListing() != null && result.getDetail().getListing().size() > 0) {
                        adapter = new ProductCategoryAdapter(productActivity, result.getDetail().getListing());
                        listView.setAdapter(adapter);
                        listView.setOnItemClickListener(new ProductCategoryItemClickListener(this));
                        // With the saved 12 and -40 and a new list of at least 13 rows, row 12 is
                        // placed 40 pixels above the top; a shorter list stays at its start.
                        if (firstVisiblePosition < adapter.getCount()) {
                            listView.setSelectionFromTop(firstVisiblePosition, topOffset);
                        }
                        if (!viewSwitcher.getCurrentView().equals(listView)) {
                            viewSwitcher.showNext();
                        }

                        ScreenName screenNames = new ScreenName(productActivity);
                        Tracker mTracker = application.getTracker(DORDERIAApplication.TrackerName.APP_TRACKER);
                        // The screen name is the home page-view path from ScreenName, then "/",
                        // the parent id, "-" and the title, e.g. ending "/7-Drinks" for id 7 and
                        // title "Drinks". The same string is stored under "path1" below.
                        mTracker.setScreenName(screenNames.pageView(ScreenName.ScreenType.HOME) + "/" + parentCategoryId + "-" + title);
                        mTracker.send(new HitBuilders.AppViewBuilder().build());

                        productActivity.getHelper().getSharedPreferencesHelper().saveDataToSharedPreference("path1", screenNames.pageView(ScreenName.ScreenType.HOME) + "/" + parentCategoryId + "-" + title);
                    } else {
                        if (!viewSwitcher.getCurrentView().equals(emptyView)) {
                            viewSwitcher.showNext();
                        }
                    }
                }
            } else {
                showConnectionFailDialog();
            }
        }
    }

    private void showConnectionFailDialog() {
        productActivity.showConnectionFailDialog(new ProductCategoryConnectionFailListener(this));
    }

}
