/*
 * Hosts the product screens in one activity: onCreate reads a Mode from the launch intent's extras
 * and places the matching fragment into content_frame, handing that same extras bundle on as the
 * fragment's arguments. The four create methods each swap one fragment type into content_frame and
 * can push the swap onto the back stack. The fragments cast their host back to this class to reach
 * its helpers, title and dialogs.
 */
package com.dorderia.mbp.service.main.product;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.dorderia.mbp.R;
import com.dorderia.mbp.common.NavigationActivity;

public class ProductActivity extends NavigationActivity {

    public static final String TAG = ProductActivity.class.getSimpleName();

    // ========================================================================
    //
    // Parameter related
    //
    // ========================================================================

    public enum Mode {
        GET_PRODUCT_CATEGORY,
        GET_PRODUCT_BY_CATEGORY,
        GET_PRODUCT_BY_ID
    };

    /**
     * Extras key under which callers put a Mode as a Serializable; onCreate casts whatever is
     * stored under it straight back to Mode.
     */
    public static final String MODE = "productActivityMode";
    /**
     * Used only when the intent carries no extras at all. In that case an empty bundle also stands
     * in for the fragment arguments.
     */
    public static Mode DEFAULT_MODE = Mode.GET_PRODUCT_CATEGORY;

    private Mode mode;

    // ========================================================================
    //
    // Lifecycle & UI related
    //
    // ========================================================================

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCommonInstances();
        setContentView(R.layout.activity_merchant);
        initNavigationDrawer();
        updateActionBar();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mode = (Mode) bundle.getSerializable(MODE);
        } else {
            mode = DEFAULT_MODE;
            // An empty bundle rather than null lets the fragments call getInt and getString on
            // their arguments without a null check; those lookups then return their defaults, such
            // as -1 for parent_category_id.
            bundle = new Bundle();
        }

        // A recreated activity keeps the screens restored in content_frame.
        if (savedInstanceState != null) {
            return;
        }

        switch (mode) {
        case GET_PRODUCT_CATEGORY:
            // A parent category id of exactly 3433 opens ProductFragment instead of the category
            // list. The -1 default for a missing id never matches, so a bundle without the key
            // goes to the category list.
            if (bundle.getInt("parent_category_id", -1) == 3433) {
                // Each initial screen is committed with addToBackStack false, so back from it
                // leaves the activity instead of revealing an empty content_frame.
                createProductFragment(bundle, false);
            } else {
                createProductCategoryFragment(bundle, false);
            }
            break;
        case GET_PRODUCT_BY_CATEGORY:
            createProductListFragment(bundle, false);
            break;
        case GET_PRODUCT_BY_ID:
            createProductDetailFragment(bundle, false);
            break;
        default:
            break;
        }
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
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * replace removes whatever fragment held content_frame. With addToBackStack true, back brings
     * the replaced fragment back; otherwise it is discarded. commit is asynchronous, so the new
     * fragment is not yet attached when this returns.
     */
    public void createProductCategoryFragment(Bundle bundle, boolean addToBackStack) {
        Fragment productCategoryFragment = new ProductCategoryFragment();
        productCategoryFragment.setArguments(bundle);
        FragmentTransaction ft = fragmentManager.beginTransaction().replace(R.id.content_frame, productCategoryFragment);
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    /**
     * Same pattern as createProductCategoryFragment, for the product list of one category.
     */
    public void createProductListFragment(Bundle bundle, boolean addToBackStack) {
        Fragment productListFragment = new ProductListFragment();
        productListFragment.setArguments(bundle);
        FragmentTransaction ft = fragmentManager.beginTransaction().replace(R.id.content_frame, productListFragment);
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

    /**
     * Same pattern, for a single product; ProductDetailFragment reads productId and title from the
     * bundle.
     */
    public void createProductDetailFragment(Bundle bundle, boolean addToBackStack) {
        Fragment productDetailFragment = new ProductDetailFragment();
        productDetailFragment.setArguments(bundle);
        FragmentTransaction ft = fragmentManager.beginTransaction().replace(R.id.content_frame, productDetailFragment);
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }


    /**
     * Same pattern, for the ProductFragment that onCreate picks for parent category 3433.
     */
    public void createProductFragment(Bundle bundle, boolean addToBackStack) {
        Fragment productFragment = new ProductFragment();
        productFragment.setArguments(bundle);
        FragmentTransaction ft = fragmentManager.beginTransaction().replace(R.id.content_frame, productFragment);
        if (addToBackStack) {
            ft.addToBackStack(null);
        }
        ft.commit();
    }

}
