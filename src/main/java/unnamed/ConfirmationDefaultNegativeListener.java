/*
 * Closes the hosting activity's confirmation dialog when its negative button is tapped, and does
 * nothing else.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.common.NavigationActivity;

/**
 * Cancel on a confirmation closes it.
 */
public class ConfirmationDefaultNegativeListener implements DialogInterface.OnClickListener {
	private final NavigationActivity activity;

	public ConfirmationDefaultNegativeListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// With no confirmation dialog held by the activity, the tap has no effect.
		if (activity.confirmationDialog != null) {
			activity.confirmationDialog.dismiss();
		}
	}
}
