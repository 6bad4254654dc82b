package unnamed;

import android.content.DialogInterface;

import com.dorderia.mbp.service.main.product.ProductListFragment;

/**
 * Retry on a connection failure sends the fragment's request again.
 */
public class ProductListConnectionRetryListener implements DialogInterface.OnClickListener {
	private final ProductListFragment fragment;

	public ProductListConnectionRetryListener(ProductListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		fragment.sendRequest();
	}
}
