package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.common.NavigationActivity;

/**
 * Yes on a confirmation with no action of its own closes it.
 */
public class ConfirmationDefaultPositiveListener implements DialogInterface.OnClickListener {
	private final NavigationActivity activity;

	public ConfirmationDefaultPositiveListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.confirmationDialog != null) {
			activity.confirmationDialog.dismiss();
		}
	}
}
