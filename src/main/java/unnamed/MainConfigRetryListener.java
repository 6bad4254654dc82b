package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.service.main.MainActivity;

/**
 * Retry on the main screen's connection failure asks for the portal config again.
 */
public class MainConfigRetryListener implements DialogInterface.OnClickListener {
	private final MainActivity activity;

	public MainConfigRetryListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.reload();
	}
}
