/*
 * Closes the activity's shared message dialog when the maintenance notice's OK button is tapped.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.common.NavigationActivity;

/**
 * OK on the maintenance notice closes it.
 */
public class MaintenanceDismissListener implements DialogInterface.OnClickListener {
	private final NavigationActivity activity;

	public MaintenanceDismissListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With no message dialog held by the activity, the tap has no effect.
		if (activity.messageDialog != null) {
			activity.messageDialog.dismiss();
		}
	}
}
