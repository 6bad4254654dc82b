/*
 * Opens the maintenance notice's detail page in the app's web view when its more-information
 * button is tapped. The maintenance result is captured when the listener is built.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.common.NavigationActivity;
import com.dorderia.mbp.data.getmaintenanceinfo.GetMaintenanceInfoResult;

/**
 * More information on the maintenance notice opens its page in the app.
 */
public class MaintenanceUrlListener implements DialogInterface.OnClickListener {
	private final NavigationActivity activity;
	private final GetMaintenanceInfoResult result;

	public MaintenanceUrlListener(NavigationActivity activity, GetMaintenanceInfoResult result) {
		this.activity = activity;
		this.result = result;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The title and URL both come from the captured result's detail; the two boolean flags are
		// passed to startWebViewBrowser as they stand.
		activity.startWebViewBrowser(result.getDetail().getTitle(), result.getDetail().getUrl(), true, true);
	}
}
