package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.common.NavigationActivity;

/**
 * Retry on a connection failure with nothing to retry closes the dialog.
 */
public class ConnectionFailDefaultListener implements DialogInterface.OnClickListener {
	private final NavigationActivity activity;

	public ConnectionFailDefaultListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.connectionFailDialog != null) {
			activity.connectionFailDialog.dismiss();
		}
	}
}
