package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.common.Callback;
import com.dorderia.mbp.common.NavigationActivity;

/**
 * Yes on the login question opens the login dialog, which runs the callback after a login.
 */
public class LoginConfirmationListener implements DialogInterface.OnClickListener {
	private final NavigationActivity activity;
	private final Callback callback;

	public LoginConfirmationListener(NavigationActivity activity, Callback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.showLoginDialog(callback);
	}
}
