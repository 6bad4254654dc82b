package com.dorderia.mbp.service.main;

import android.os.Bundle;

import com.dorderia.mbp.R;
import com.dorderia.mbp.common.NavigationActivity;
import com.dorderia.mbp.common.drawer.DrawerFragment;
import com.dorderia.mbp.data.getportalconfigbyindustry.GetPortalConfigByIndustryResult;

import java.util.Observable;
import java.util.Observer;

import unnamed.MainConfigRetryListener;

/**
 * The launcher. It loads the portal config of the app's industry and makes the first merchant card
 * type the current one, then shows the merchant's action bar, the drawer and, as its content, the
 * list of screens. The server's popup message follows.
 */
public class MainActivity extends NavigationActivity implements Observer {
    public static final String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initCommonInstances();
        setContentView(R.layout.navigation_activity);
        initNavigationDrawer();
        updateActionBar();
        if (savedInstanceState == null) {
            fragmentManager.beginTransaction().replace(R.id.content_frame, new DrawerFragment()).commit();
        }
        if (application.getCurrentMerchantCardType() == null) {
            reload();
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        GetPortalConfigByIndustryResult result = (GetPortalConfigByIndustryResult) observable;
        if (result.isNetworkError()) {
            showConnectionFailDialog(new MainConfigRetryListener(this));
        } else if (result.isApiError() || result.getDetail() == null || result.getDetail().getMerchantCardTypes() == null
                || result.getDetail().getMerchantCardTypes().isEmpty()) {
            showMessageDialog(getString(R.string.error_no_merchant));
        } else {
            application.setCurrentMerchantCardType(result.getDetail().getMerchantCardTypes().get(0));
            updateActionBar();
            updateNavigationDrawer();
            showPopupMessageDialog(null);
        }
    }

    /**
     * Asks for the portal config again.
     */
    public void reload() {
        getHelper().getApiHelper().getPortalConfigByIndustry(getString(R.string.app_industry), this);
    }
}
