/*
 * Closes the activity's shared message dialog when a message's OK button is tapped.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.common.NavigationActivity;

/**
 * OK on a message closes it.
 */
public class MessageDismissListener implements DialogInterface.OnClickListener {
	private final NavigationActivity activity;

	public MessageDismissListener(NavigationActivity activity) {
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
