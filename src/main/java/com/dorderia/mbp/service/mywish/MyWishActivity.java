/*
 * Lists the wish list of the member stored for the current merchant and opens a tapped product by
 * its id. sendRequest reads the user id, membership id and token for that merchant from the local
 * database and sends them with the merchant id. update keeps the returned listing, so a row's
 * position finds its product.
 */
package com.dorderia.mbp.service.mywish;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorderia.mbp.R;
import com.dorderia.mbp.common.ListScreenFragment;
import com.dorderia.mbp.common.NavigationActivity;
import com.dorderia.mbp.data.getwishlist.GetWishListListing;
import com.dorderia.mbp.data.getwishlist.GetWishListResult;
import com.dorderia.mbp.database.DBHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * The logged-in member's wish list; a tap opens the product.
 */
public class MyWishActivity extends NavigationActivity {
    public static final String TAG = MyWishActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCommonInstances();
        setContentView(R.layout.navigation_activity);
        initNavigationDrawer();
        updateActionBar();
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.content_frame, new MyWishFragment()).commit();
        }
    }

    public static class MyWishFragment extends ListScreenFragment {
        private List<GetWishListListing> listing = new ArrayList<GetWishListListing>();

        @Override
        public void sendRequest() {
            int merchantId = application.getCurrentMerchantId();
            DBHelper db = activity.getHelper().getDBHelper();
            int userId = db.getUserIdByMerchant(merchantId);
            // The membership id is looked up by both the merchant id and the user id just read.
            activity.getHelper().getApiHelper().getWishList(merchantId, userId, db.getMembershipIdByMerchant(merchantId, userId),
                    db.getTokenByMerchant(merchantId), this);
        }

        @Override
        public void update(Observable observable, Object data) {
            if (checkResult((GetWishListResult) observable)) {
                listing = ((GetWishListResult) observable).getDetail().getListing();
                List<String[]> rows = new ArrayList<String[]>();
                for (GetWishListListing item : listing) {
                    // Each row shows only the product title; the second column is left empty.
                    rows.add(new String[] { item.getProductTitle(), "" });
                }
                showRows(rows);
            }
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Opens the product by its id, passing its title along.
            activity.startProductActivityWithProductId(listing.get(position).getProductTitle(), listing.get(position).getProductId());
        }
    }
}
