/*
 * Shows one level of the product category tree in one of two ways: a scrollable category list, or,
 * when any child category is bottom-level, action bar tabs backed by a pager of product list
 * fragments. onAttach captures the host activity, and onCreateView reads the arguments, records an
 * analytics screen view and sends the category request with this fragment as observer. update
 * routes the result to handleCategoryResult, which picks the mode, fills the views and flips the
 * ViewSwitcher between content and the empty view. onStop saves the tab index and the list scroll
 * position, so the next result after the view is recreated can restore them.
 */
package com.dorderia.mbp.service.main.product;

import android.app.ActionBar;
import android.app.ActionBar.Tab;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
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
import com.dorderia.mbp.data.getproductcategory.GetProductCategoryListing;
import com.dorderia.mbp.data.getproductcategory.GetProductCategoryResult;
import com.dorderia.mbp.screenname.ScreenName;
import com.dorderia.mbp.screenname.ScreenName.ScreenType;

import java.util.Observable;

import org.apache.commons.lang.StringUtils;

import unnamed.ProductPageChangeListener;
import unnamed.ProductCategoryItemClickListener;
import unnamed.ProductConnectionRetryListener;

public class ProductFragment extends UIFragment implements ActionBar.TabListener
{
    // ****************************************************
    // constants
    // ****************************************************
    public static final String TAG = ProductFragment.class.getSimpleName();

    // ****************************************************
    // member variables
    // ****************************************************
    private ProductActivity activity;
    /**
     * Root view of the fragment; showNext moves between its children, one of which is the empty
     * view.
     */
    private ViewSwitcher viewSwitcher;
    private ViewPager viewPager;
    private ListView listView;
    private TextView emptyView;
    private ProductListFragmentAdapter listFragmentAdapter;
    private ProductCategoryAdapter categoryAdapter;
    private String title;
    private String parentCategoryId;
    /**
     * Pager page saved in onStop and reselected when the tabs are rebuilt, if it is still in
     * range.
     */
    private int tabPosition = 0;
    /**
     * First visible list row and its pixel top, saved in onStop and passed to setSelectionFromTop
     * when the list is rebuilt; a top of -40 restores that row scrolled 40 px off the top.
     */
    private int listPosition = 0;
    private int listOffset = 0;
    /**
     * True when the last result held at least one bottom-level listing; decides tabs versus list.
     */
    private boolean tabMode = false;

    // ****************************************************
    // static getter
    // ****************************************************
    public static ProductActivity getHostActivity(ProductFragment mFragment)
    {
        return mFragment.activity;
    }

    public static ProductCategoryAdapter getCategoryAdapter(ProductFragment mFragment)
    {
        return mFragment.categoryAdapter;
    }

    public static ActionBar getActionBar(ProductFragment mFragment)
    {
        // The inherited actionBar is assigned when the view is created, before the request goes
        // out, and read again in onStart.
        return mFragment.actionBar;
    }

    // ****************************************************
    // lifecycle override
    // ****************************************************
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The inflated root is the ViewSwitcher, and both initView and sendRequest need it
        // assigned first. The result may come before onStart, so the action bar is read here too.
        viewSwitcher = (ViewSwitcher) inflater.inflate(R.layout.fragment_product, container, false);
        actionBar = activity.getActionBar();
        initView();
        // sendRequest runs on every view creation, so returning to this fragment reloads the
        // categories and reapplies the saved positions.
        sendRequest();
        return viewSwitcher;
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a ProductActivity; every later
        // activity call relies on this field.
        this.activity = (ProductActivity) activity;
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onPause()
    {
        super.onPause();
    }

    @Override
    public void onStart()
    {
        super.onStart();
        // An empty title, the initView default, leaves the activity title unchanged.
        if (StringUtils.isNotEmpty(title))
            activity.setTitle(title);
        actionBar = activity.getActionBar();
    }

    @Override
    public void onStop()
    {
        // Runs before super.onStop while the views are still attached; viewPager and listView must
        // already be set by initView, because both are dereferenced here.
        tabPosition = viewPager.getCurrentItem();
        listPosition = listView.getFirstVisiblePosition();
        View v = listView.getChildAt(0);
        // No child means the list is empty or not laid out, so the offset falls back to 0.
        listOffset = (v == null) ? 0 : v.getTop();
        super.onStop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    // ****************************************************
    // override UIFragment
    // ****************************************************
    @Override
    public void initView()
    {
        // get title
        Bundle arguments = getArguments();
        // A missing title defaults to an empty string and a missing parent id to -1, whose string
        // form is "-1".
        title = arguments.getString("title", "");
        parentCategoryId = String.valueOf(arguments.getInt("parent_category_id", -1));

        // find views
        viewPager = (ViewPager) viewSwitcher.findViewById(R.id.viewpager);
        listView = (ListView) viewSwitcher.findViewById(R.id.listview_product);
        emptyView = (TextView) viewSwitcher.findViewById(R.id.empty);

        // The screen name is the home page view path followed by "/", the parent id, "-" and the
        // title; with id 12 and title "Shoes" it ends in "/12-Shoes".
        ScreenName sn = new ScreenName(activity);

        Tracker mTracker = application.getTracker(TrackerName.APP_TRACKER);
        mTracker.setScreenName(sn.pageView(ScreenType.HOME) + "/" + parentCategoryId + "-" + title);
        mTracker.send(new HitBuilders.AppViewBuilder().build());
    }

    @Override
    public void sendRequest()
    {
        Bundle arguments = getArguments();
        // -1 means no parent category was given, so the overload without a category id is used.
        // Either way this fragment is the observer whose update receives the result.
        int parentCategoryId = arguments.getInt("parent_category_id", -1);
        if (parentCategoryId != -1)
            activity.getHelper().getApiHelper().getProductCategory(application.getCurrentMerchantId(), parentCategoryId, this);
        else
            activity.getHelper().getApiHelper().getProductCategory(application.getCurrentMerchantId(), this);
    }

    @Override
    public void update(Observable observable, Object data)
    {
        // data carries the result's Class object, not an instance; the observable itself is the
        // result, so the cast is made on it.
        if (GetProductCategoryResult.class.equals(data))
            handleCategoryResult((GetProductCategoryResult) observable);
    }

    // ****************************************************
    // interface implementation
    // ****************************************************
    @Override
    public void onTabReselected(Tab tab, FragmentTransaction ft)
    {
    }

    @Override
    public void onTabSelected(Tab tab, FragmentTransaction ft)
    {
        // Tab positions match pager pages one to one, because tabs are added in adapter order.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(Tab tab, FragmentTransaction ft)
    {
    }

    // ****************************************************
    // private method
    // ****************************************************
    private void handleCategoryResult(GetProductCategoryResult result)
    {
        // Checks run in order: a null result or network error first, then API errors, then the
        // listing. Only a non-empty listing fills the content views.
        if (result == null || result.isNetworkError())
            showConnectionFailure();
        else if (result.isApiError())
        {
            if ("83".equals(result.getSummary().getReturnCode())) // no data
            {
                // Flip only when not already on the empty view, so a repeated no-data result does
                // not switch back to the content.
                if (!viewSwitcher.getCurrentView().equals(emptyView))
                    viewSwitcher.showNext();
            }
            else
                showConnectionFailure();
        }
        else
            if (result.getDetail() != null && result.getDetail().getListing() != null && result.getDetail().getListing().size() > 0)
            {
                // any bottom-level listing switches to navigation tab mode
                tabMode = false;
                // One bottom-level entry is enough: flags 0, 0, 1 give tab mode once the third
                // entry is reached.
                for (GetProductCategoryListing mListing : result.getDetail().getListing())
                {
                    if (mListing.getIsBottom() == 1)
                    {
                        tabMode = true;
                        break;
                    }
                }

                if (tabMode)
                {
                    if (actionBar != null)
                        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

                    viewPager.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.INVISIBLE);

                    // Each listing becomes one pager page listing that category's products; the
                    // child fragment manager holds those pages.
                    listFragmentAdapter = new ProductListFragmentAdapter(getChildFragmentManager(), result.getDetail().getListing());
                    viewPager.setAdapter(listFragmentAdapter);
                    viewPager.setOnPageChangeListener(new ProductPageChangeListener(this));

                    // Tabs are cleared before being rebuilt so a second result does not append
                    // duplicates. Each tab takes the adapter's page title and this fragment as its
                    // listener.
                    actionBar.removeAllTabs();
                    for (int i = 0; i < listFragmentAdapter.getCount(); i++)
                    {
                        Tab tab = actionBar.newTab().setText(listFragmentAdapter.getPageTitle(i)).setTabListener(this);
                        actionBar.addTab(tab);
                    }

                    // Selecting the saved tab fires onTabSelected, which moves the pager. An
                    // out-of-range index, such as 3 with only 2 tabs, leaves the default
                    // selection.
                    if (tabPosition < actionBar.getTabCount())
                        actionBar.selectTab(actionBar.getTabAt(tabPosition));
                }
                else
                {
                    if (actionBar != null)
                        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

                    viewPager.setVisibility(View.INVISIBLE);
                    listView.setVisibility(View.VISIBLE);

                    // List mode: each row is a category, and item clicks go to a listener built
                    // with this fragment.
                    categoryAdapter = new ProductCategoryAdapter(activity, result.getDetail().getListing());
                    listView.setAdapter(categoryAdapter);
                    listView.setOnItemClickListener(new ProductCategoryItemClickListener(this));

                    // The saved row is restored only when the new list still has that many rows.
                    if (listPosition < categoryAdapter.getCount())
                        listView.setSelectionFromTop(listPosition, listOffset);
                }

                // Leave the empty view if an earlier result had shown it.
                if (viewSwitcher.getCurrentView().equals(emptyView))
                    viewSwitcher.showNext();
            }
            else
            {
                // A successful result with no listing is shown as empty, the same as the no-data
                // return code.
                if (actionBar != null)
                    actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);

                if (!viewSwitcher.getCurrentView().equals(emptyView))
                    viewSwitcher.showNext();
            }

        // A parent category in the result replaces the argument title set in onStart.
        if (result.getParentCategory() != null)
        {
            activity.setTitle(result.getParentCategory().getCategoryName());
        }
    }
    
    private void showConnectionFailure()
    {
    	// The retry listener is built with this fragment so a retry can reach it.
    	activity.showConnectionFailDialog(new ProductConnectionRetryListener(this));
    }
    
}
