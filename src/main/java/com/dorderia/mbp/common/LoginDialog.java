/*
 * Takes an email and password, checks them on the spot, then sends them through the activity's
 * ApiHelper with the dialog itself as the observer. update gets the GetUserCheckLoginResult as the
 * Observable and picks one of four outcomes: network error, success, the incorrect-password code,
 * or any other API error. Both the request and the stored login use the application's current
 * merchant id. The caller sets the callback before showing the dialog.
 */
package com.dorderia.mbp.common;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.dorderia.mbp.R;
import com.dorderia.mbp.data.CommonResult;
import com.dorderia.mbp.data.getuserchecklogin.GetUserCheckLoginResult;

import java.util.Observable;
import java.util.Observer;

import org.apache.commons.lang.StringUtils;

/**
 * Asks for email and password and checks them with getUserCheckLogin. A good login is stored for
 * the current merchant, the dialog closes and the callback runs. A wrong email or password shows
 * its message on its field; an empty field is refused before any request.
 */
public class LoginDialog extends DialogFragment implements Observer, View.OnClickListener {
    /**
     * Runs only after a successful login has been stored. When it is null, the dialog just closes.
     */
    private Callback callback;
    private EditText emailText;
    private EditText passwordText;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(R.string.login_title);
        View view = inflater.inflate(R.layout.fragment_login_dialog, container, false);
        emailText = (EditText) view.findViewById(R.id.id_txt_username);
        passwordText = (EditText) view.findViewById(R.id.id_txt_password);
        view.findViewById(R.id.login_button).setOnClickListener(this);
        view.findViewById(R.id.btn_close).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_close) {
            dismiss();
        } else if (StringUtils.isBlank(emailText.getText().toString())) {
            emailText.setError(getString(R.string.error_login_email));
        } else if (StringUtils.isEmpty(passwordText.getText().toString())) {
            passwordText.setError(getString(R.string.error_login_pw));
        } else {
            NavigationActivity activity = (NavigationActivity) getActivity();
            // The email is trimmed but the password is sent exactly as typed. getCurrentMerchantId
            // gives -1 while no card type has been set.
            activity.getHelper().getApiHelper().getUserCheckLogin(activity.application.getCurrentMerchantId(),
                    emailText.getText().toString().trim(), passwordText.getText().toString(), this);
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        GetUserCheckLoginResult result = (GetUserCheckLoginResult) observable;
        NavigationActivity activity = (NavigationActivity) getActivity();
        // The result can arrive after the dialog has left its activity. getActivity is then null
        // and the result is dropped.
        if (activity == null) {
            return;
        }
        if (result.isNetworkError()) {
            activity.showMessageDialog(getString(R.string.request_connection_fail));
        } else if (!result.isApiError()) {
            // The user, membership and token are stored under the merchant before the dialog
            // closes, so the callback already finds the login stored.
            activity.getHelper().getDBHelper().insertUserIdByMerchant(activity.application.getCurrentMerchantId(), result.getUserId(),
                    result.getMembershipId(), result.getToken());
            dismiss();
            if (callback != null) {
                callback.onCallback();
            }
        } else if (CommonResult.INCORRECT_PASSWORD_CODE.equals(result.getSummary().getReturnCode())) {
            passwordText.setError(getString(R.string.error_login_pw));
        } else {
            emailText.setError(getString(R.string.error_login_email));
        }
    }
}
