package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.common.NavigationActivity;

/**
 * Cancel on a connection failure closes the dialog and, with finishOnCancel set, the screen that
 * could not load.
 */
public class ConnectionFailFlagCancelListener implements DialogInterface.OnClickListener {
	private final NavigationActivity activity;
	private final boolean finishOnCancel;

	public ConnectionFailFlagCancelListener(NavigationActivity activity, boolean finishOnCancel) {
		this.activity = activity;
		this.finishOnCancel = finishOnCancel;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.connectionFailDialog != null) {
			activity.connectionFailDialog.dismiss();
		}
		if (finishOnCancel) {
			activity.finish();
		}
	}
}
