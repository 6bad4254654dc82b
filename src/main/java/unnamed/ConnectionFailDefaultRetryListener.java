package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.common.NavigationActivity;

/**
 * Retry on a connection failure with nothing to retry closes the dialog.
 */
public class ConnectionFailDefaultRetryListener implements DialogInterface.OnClickListener {
	private final NavigationActivity activity;

	public ConnectionFailDefaultRetryListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.connectionFailDialog != null) {
			activity.connectionFailDialog.dismiss();
		}
	}
}
