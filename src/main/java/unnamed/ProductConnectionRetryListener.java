package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.service.main.product.ProductFragment;

/**
 * Retry on a connection failure sends the fragment's request again.
 */
public class ProductConnectionRetryListener implements DialogInterface.OnClickListener {
	private final ProductFragment fragment;

	public ProductConnectionRetryListener(ProductFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.sendRequest();
	}
}
