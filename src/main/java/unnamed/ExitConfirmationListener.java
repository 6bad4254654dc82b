/*
 * Ends the whole application when the positive button of the exit question is tapped.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.common.NavigationActivity;

/**
 * Yes on the exit question ends the app.
 */
public class ExitConfirmationListener implements DialogInterface.OnClickListener {
	private final NavigationActivity activity;

	public ExitConfirmationListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The listener dismisses no dialog itself; it only asks the activity to close the app.
		activity.closeApplication();
	}
}
