package unnamed;

import android.view.View;

import com.dorderia.mbp.service.main.product.ProductDetailFragment;

/**
 * Share on a product offers the installed apps to share it with.
 */
public class ProductDetailShareClickListener implements View.OnClickListener {
	private final ProductDetailFragment fragment;

	public ProductDetailShareClickListener(ProductDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ProductDetailFragment.showSharingDialog(fragment);
	}
}
