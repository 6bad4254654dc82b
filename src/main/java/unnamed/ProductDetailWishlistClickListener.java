package unnamed;

import android.view.View;

import com.dorderia.mbp.data.CommonResult;
import com.dorderia.mbp.service.main.product.ProductDetailFragment;

/**
 * The heart adds the product to the wish list, or removes it, and reports which.
 */
public class ProductDetailWishlistClickListener implements View.OnClickListener {
	private final ProductDetailFragment fragment;

	public ProductDetailWishlistClickListener(ProductDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		ProductDetailFragment.sendWishlistTracker(fragment);
		fragment.sendRequest(CommonResult.class.getName());
	}
}
