/*
 * Opens the phone dialer, without placing a call, on the number passed in.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dorderia.mbp.service.main.product.ProductDetailFragment;

/**
 * The phone icon opens the dialer on the product's number.
 */
public class ProductDetailPhoneClickListener implements View.OnClickListener {
	private final ProductDetailFragment fragment;
	private final String phone;

	public ProductDetailPhoneClickListener(ProductDetailFragment fragment, String phone) {
		this.fragment = fragment;
		this.phone = phone;
	}

	@Override
	public void onClick(View v) {
		// The number is used as given, so any spaces stay in the URI.
		ProductDetailFragment.getProductActivity(fragment).startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
	}
}
