/*
 * Sends the category fragment's request again when the retry button of its connection-failure
 * dialog is tapped.
 */
package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.service.main.product.ProductCategoryFragment;

/**
 * Retry on a connection failure sends the fragment's request again.
 */
public class ProductCategoryConnectionFailListener implements DialogInterface.OnClickListener {
	private final ProductCategoryFragment fragment;

	public ProductCategoryConnectionFailListener(ProductCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Repeats the fragment's request with no arguments, so it repeats whatever that request
		// sends.
		fragment.sendRequest();
	}
}
