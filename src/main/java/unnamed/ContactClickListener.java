/*
 * Opens the phone dialer, without placing a call, on the hotline number from the fragment's string
 * resources.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorderia.mbp.R;
import com.dorderia.mbp.service.main.shop.ShopFragment;

/**
 * The contact button opens the dialer on the shops' hotline.
 */
public class ContactClickListener implements View.OnClickListener {
	private final ShopFragment fragment;

	public ContactClickListener(ShopFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// Spaces are removed before building the URI, so a hotline text "12 34" becomes
		// "tel:1234".
		ShopFragment.getShopActivity(fragment).startActivity(
				new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + fragment.getString(R.string.shop_hotline).replace(" ", ""))));
	}
}
