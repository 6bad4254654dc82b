/*
 * Opens the system's location source settings when the user agrees on the location prompt.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.dorderia.mbp.common.NavigationActivity;

/**
 * Yes on the location prompt opens the device's location settings.
 */
public class GeofenceFailConfirmationListener implements DialogInterface.OnClickListener {
	private final NavigationActivity activity;

	public GeofenceFailConfirmationListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// A plain system intent with no extras, started from the activity; no dialog is dismissed
		// here.
		activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
	}
}
