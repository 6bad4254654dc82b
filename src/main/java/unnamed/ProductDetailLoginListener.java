package unnamed;

import com.dorderia.mbp.common.Callback;
import com.dorderia.mbp.data.CommonResult;
import com.dorderia.mbp.service.main.product.ProductDetailFragment;

/**
 * After the login the wish list asked for, sends the wish list request again.
 */
public class ProductDetailLoginListener implements Callback {
	private final ProductDetailFragment fragment;

	public ProductDetailLoginListener(ProductDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onCallback() {
		fragment.sendRequest(CommonResult.class.getName());
	}
}
