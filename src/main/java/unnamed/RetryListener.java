package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.service.main.shop.ShopFragment;

/**
 * Retry on a connection failure sends the named request of the fragment again.
 */
public class RetryListener implements DialogInterface.OnClickListener {
	private final ShopFragment fragment;
	private final String requestName;

	public RetryListener(ShopFragment fragment, String requestName) {
		this.fragment = fragment;
		this.requestName = requestName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.sendRequest(requestName);
	}
}
