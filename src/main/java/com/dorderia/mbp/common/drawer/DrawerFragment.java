/*
 * Inflates a ListView and fills it from the static SCREENS table. The adapter reads each row's
 * title and icon code by position. A tap maps the row's position to one of the NavigationActivity
 * start methods. The host must be a NavigationActivity, because both the adapter and the click
 * handler cast to it. The order of SCREENS and the switch in onItemClick must stay in step: moving
 * a row in the table changes which screen its position opens.
 */
package com.dorderia.mbp.common.drawer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dorderia.mbp.R;
import com.dorderia.mbp.common.NavigationActivity;

/**
 * The list of the app's screens, each row starting its screen through the hosting
 * NavigationActivity. It is the navigation drawer, and the main screen's content too.
 */
public class DrawerFragment extends Fragment implements AdapterView.OnItemClickListener {
    /**
     * Title, icon code for findProductIcon, in list order.
     */
    private static final Object[][] SCREENS = {
            { R.string.menu_main, "" },
            { R.string.mycard_title, "1" },
            { R.string.menu_products, "FUN_PRODUCT" },
            { R.string.menu_shops, "FUN_SHOP" },
            { R.string.menu_news, "FUN_NEWS" },
            { R.string.menu_information, "FUN_TRAVEL INFO" },
            { R.string.mywish_title, "FUN_WISHLIST" },
            { R.string.settings, "" } };

    private ListView listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        listView = (ListView) inflater.inflate(R.layout.fragment_drawer, container, false);
        listView.setOnItemClickListener(this);
        updateNavigationDrawer();
        return listView;
    }

    /**
     * Rebuilds the rows, so titles and icons follow the current language and merchant.
     */
    public void updateNavigationDrawer() {
        // May be called before the view exists or after the fragment has left its activity; it
        // then does nothing. onCreateView fills the list itself once the view exists.
        if (listView == null || getActivity() == null) {
            return;
        }
        final NavigationActivity activity = (NavigationActivity) getActivity();
        listView.setAdapter(new ArrayAdapter<Object[]>(activity, R.layout.fragment_drawer_listitem, SCREENS) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses a recycled row when one is given. Title and icon come from SCREENS at the
                // same position: position 2 shows menu_products with the icon findProductIcon
                // gives for "FUN_PRODUCT".
                View row = convertView != null ? convertView
                        : LayoutInflater.from(activity).inflate(R.layout.fragment_drawer_listitem, parent, false);
                ((TextView) row.findViewById(R.id.drawer_item_title)).setText((Integer) SCREENS[position][0]);
                ((ImageView) row.findViewById(R.id.drawer_item_icon)).setImageResource(activity.findProductIcon((String) SCREENS[position][1]));
                return row;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NavigationActivity activity = (NavigationActivity) getActivity();
        // The title is read from the tapped row and handed to the screens whose start method takes
        // one.
        String title = getString((Integer) SCREENS[position][0]);
        activity.closeDrawer();
        switch (position) {
        case 0:
            activity.startMainActivity();
            break;
        case 1:
            activity.startMyCardActivity();
            break;
        case 2:
            activity.startProductActivity(title);
            break;
        case 3:
            activity.startShopActivity(title);
            break;
        case 4:
            activity.startNewsActivity(title);
            break;
        case 5:
            activity.startInformationActivity(title);
            break;
        case 6:
            activity.startMyWishActivity();
            break;
        // Position 7, the settings row, which is the last one in SCREENS.
        default:
            activity.startSettingActivity();
            break;
        }
    }
}
