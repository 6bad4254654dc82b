package unnamed;

import com.dorderia.mbp.common.Callback;
import com.dorderia.mbp.common.NavigationActivity;

/**
 * After a login asked for by the wish list, opens the wish list again.
 */
public class LoginCallbackListener implements Callback {
	private final NavigationActivity activity;

	public LoginCallbackListener(NavigationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCallback() {
		activity.startMyWishActivity();
	}
}
