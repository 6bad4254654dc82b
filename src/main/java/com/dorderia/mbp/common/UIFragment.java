package com.dorderia.mbp.common;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.Fragment;

import com.dorderia.mbp.application.DORDERIAApplication;

import java.util.Observable;
import java.util.Observer;

/**
 * Base of the screens' fragments. A fragment observes the results of the requests it sends; the
 * request and result methods do nothing unless a subclass overrides them. Its pending requests are
 * cancelled when it is destroyed.
 */
public abstract class UIFragment extends Fragment implements Observer {
    protected DORDERIAApplication application;
    protected ActionBar actionBar;

    public abstract void initView();

    public void sendRequest() {
    }

    public void sendRequest(String requestName) {
    }

    @Override
    public void update(Observable observable, Object data) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        application = (DORDERIAApplication) activity.getApplication();
    }

    @Override
    public void onDestroy() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).getHelper().getApiHelper().cancelRESTfulTasks(this);
        }
        super.onDestroy();
    }
}
