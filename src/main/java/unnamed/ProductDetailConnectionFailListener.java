package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.service.main.product.ProductDetailFragment;

/**
 * Retry on a connection failure sends the named request of the fragment again.
 */
public class ProductDetailConnectionFailListener implements DialogInterface.OnClickListener {
	private final ProductDetailFragment fragment;
	private final String requestName;

	public ProductDetailConnectionFailListener(ProductDetailFragment fragment, String requestName) {
		this.fragment = fragment;
		this.requestName = requestName;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.sendRequest(requestName);
	}
}
