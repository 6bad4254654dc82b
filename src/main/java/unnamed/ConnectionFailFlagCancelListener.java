package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.common.NavigationActivity;

/**
 * Cancel on a connection failure closes the dialog and, with the flag set, the screen that could
 * not load.
 */
public class ConnectionFailFlagCancelListener implements DialogInterface.OnClickListener {
	private final NavigationActivity activity;
	private final boolean flag;

	public ConnectionFailFlagCancelListener(NavigationActivity activity, boolean flag) {
		this.activity = activity;
		this.flag = flag;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.connectionFailDialog != null) {
			activity.connectionFailDialog.dismiss();
		}
		if (flag) {
			activity.finish();
		}
	}
}
