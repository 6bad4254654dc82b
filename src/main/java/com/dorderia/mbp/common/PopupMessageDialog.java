/*
 * Made through newInstance and passed in as the observer of the popup request. update shows the
 * dialog only when a popup arrived and there was no API error; otherwise it tells the listener
 * directly. onCreateDialog reads the stored result, so it depends on update having run first.
 */
package com.dorderia.mbp.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.dorderia.mbp.R;
import com.dorderia.mbp.data.getpopmessage.GetPopupMessageResult;

import java.util.Observable;
import java.util.Observer;

/**
 * Shows the server's popup message once getPopMessage brings one. The dismiss listener hears when
 * it closes, or at once when there is nothing to show.
 */
public class PopupMessageDialog extends DialogFragment implements Observer {
    private DialogInterface.OnDismissListener listener;
    private FragmentManager fragmentManager;
    private GetPopupMessageResult result;

    public static PopupMessageDialog newInstance(DialogInterface.OnDismissListener listener, FragmentManager fragmentManager) {
        PopupMessageDialog dialog = new PopupMessageDialog();
        dialog.listener = listener;
        dialog.fragmentManager = fragmentManager;
        return dialog;
    }

    @Override
    public void update(Observable observable, Object data) {
        // Kept here because onCreateDialog builds the alert from it after show is called.
        result = (GetPopupMessageResult) observable;
        if (result.getPopupInfo() != null && !result.isApiError()) {
            show(fragmentManager, PopupMessageDialog.class.getSimpleName());
        } else if (listener != null) {
            // Nothing to show, so the listener is called directly with a null dialog. The listener
            // must therefore accept null.
            listener.onDismiss(null);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity()).setTitle(result.getPopupInfo().getTitle())
                .setMessage(result.getPopupInfo().getMessage()).setPositiveButton(R.string.ok, null).create();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // When the shown popup closes, the listener is told here.
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onDismiss(dialog);
        }
    }
}
