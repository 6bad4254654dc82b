/*
 * Handles taps on two kinds of view in a product row. The stock label starts an order through
 * ProductDetailOrderClickListener.order; any other view opens the product detail.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.dorderia.mbp.R;
import com.dorderia.mbp.data.getproductbycategoryid.GetProductByCategoryIdListing;
import com.dorderia.mbp.data.getproductbycategoryid.GetProductByCategoryIdResult;
import com.dorderia.mbp.service.main.product.ProductActivity;
import com.dorderia.mbp.service.main.product.ProductListFragment;

/**
 * A product row's header opens the product's detail; its stock label orders the product. The
 * view's tag is the row's position, -1 for a label of no row.
 */
public class ProductListItemClickListener implements View.OnClickListener {
	private final ProductListFragment fragment;
	private final GetProductByCategoryIdResult result;

	public ProductListItemClickListener(ProductListFragment fragment, GetProductByCategoryIdResult result) {
		this.fragment = fragment;
		this.result = result;
	}

	@Override
	public void onClick(View v) {
		// The tag must be an Integer row position; a null tag would throw a NullPointerException
		// on unboxing.
		int position = (Integer) v.getTag();
		// -1 marks a label that belongs to no row, so the tap is ignored.
		if (position == -1) {
			return;
		}
		// The position indexes the listing of the result captured at construction.
		GetProductByCategoryIdListing listing = result.getDetail().getListing().get(position);
		ProductActivity activity = ProductListFragment.getHostActivity(fragment);
		if (v.getId() == R.id.product_stock_string) {
			// This uses the same login check as the detail screen, and likewise only the first
			// rule.
			ProductDetailOrderClickListener.order(activity, ProductListFragment.getMerchantId(fragment), listing.getProductTitle(),
					listing.getProductDesc(), listing.getProductId(), listing.getPackageCode(), listing.getRules().getRuleArr().get(0));
		} else {
			// The "productId" and "title" keys, together with GET_PRODUCT_BY_ID, tell the detail
			// fragment which product to load; true is passed as it stands.
			Bundle bundle = new Bundle();
			bundle.putSerializable(ProductActivity.MODE, ProductActivity.Mode.GET_PRODUCT_BY_ID);
			bundle.putInt("productId", listing.getProductId());
			bundle.putString("title", listing.getProductTitle());
			activity.createProductDetailFragment(bundle, true);
		}
	}
}
