/*
 * Closes the hosting activity's connection-failure dialog when its cancel button is tapped. It
 * leaves the activity open and sends no request again.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.common.NavigationActivity;

/**
 * Cancel on a connection failure closes the dialog.
 */
public class ConnectionFailCancelListener implements DialogInterface.OnClickListener {
	private final NavigationActivity activity;

	public ConnectionFailCancelListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With no connection-failure dialog held by the activity, the tap has no effect.
		if (activity.connectionFailDialog != null) {
			activity.connectionFailDialog.dismiss();
		}
	}
}
