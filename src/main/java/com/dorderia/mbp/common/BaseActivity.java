package com.dorderia.mbp.common;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dorderia.mbp.application.DORDERIAApplication;
import com.dorderia.mbp.data.ApiHelper;
import com.dorderia.mbp.database.DBHelper;
import com.dorderia.mbp.storage.SharedPreferencesHelper;

/**
 * Base of every screen. It is its own helper: getHelper() gives the activity, which holds one
 * ApiHelper, DBHelper and SharedPreferencesHelper each. Subclasses call initCommonInstances before
 * setContentView.
 */
public abstract class BaseActivity extends FragmentActivity {
    protected DORDERIAApplication application;
    protected FragmentManager fragmentManager;

    private ApiHelper apiHelper;
    private DBHelper dbHelper;
    private SharedPreferencesHelper sharedPreferencesHelper;

    /**
     * An activity that is ApiHelper.RequestCallbacks hears about every request it starts.
     */
    protected void initCommonInstances() {
        application = (DORDERIAApplication) getApplication();
        fragmentManager = getSupportFragmentManager();
        apiHelper = new ApiHelper(this);
        dbHelper = new DBHelper(this);
        sharedPreferencesHelper = new SharedPreferencesHelper(this);
        if (this instanceof ApiHelper.RequestCallbacks) {
            apiHelper.setCallback((ApiHelper.RequestCallbacks) this);
        }
    }

    public BaseActivity getHelper() {
        return this;
    }

    public ApiHelper getApiHelper() {
        return apiHelper;
    }

    public DBHelper getDBHelper() {
        return dbHelper;
    }

    public SharedPreferencesHelper getSharedPreferencesHelper() {
        return sharedPreferencesHelper;
    }

    /**
     * Cancels the activity's requests and detaches it from them.
     */
    protected void cleanup() {
        if (apiHelper != null) {
            apiHelper.cancelRESTfulTasks();
            apiHelper.setCallback(null);
        }
    }

    @Override
    protected void onDestroy() {
        cleanup();
        super.onDestroy();
    }
}
