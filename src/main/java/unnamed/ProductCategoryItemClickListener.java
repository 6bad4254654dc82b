package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.dorderia.mbp.data.getproductcategory.GetProductCategoryListing;
import com.dorderia.mbp.service.main.product.ProductActivity;
import com.dorderia.mbp.service.main.product.ProductCategoryFragment;
import com.dorderia.mbp.service.main.product.ProductFragment;

/**
 * A tapped category opens, on the back stack, its product list when it is a bottom category. A
 * category list opens any other category as a product screen of its own, so that 3433 gets its
 * tabbed page and each category its action bar icon; a category page opens it in place.
 */
public class ProductCategoryItemClickListener implements AdapterView.OnItemClickListener {
	private final ProductCategoryFragment categoryFragment;
	private final ProductFragment productFragment;

	public ProductCategoryItemClickListener(ProductCategoryFragment fragment) {
		this.categoryFragment = fragment;
		this.productFragment = null;
	}

	public ProductCategoryItemClickListener(ProductFragment fragment) {
		this.categoryFragment = null;
		this.productFragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ProductActivity activity;
		GetProductCategoryListing listing;
		Bundle arguments;
		if (categoryFragment != null) {
			activity = ProductCategoryFragment.getProductActivity(categoryFragment);
			listing = ProductCategoryFragment.getAdapter(categoryFragment).getItem(position);
			arguments = categoryFragment.getArguments();
		} else {
			activity = ProductFragment.getHostActivity(productFragment);
			listing = ProductFragment.getCategoryAdapter(productFragment).getItem(position);
			arguments = productFragment.getArguments();
		}
		Bundle bundle = new Bundle();
		bundle.putString("title", listing.getCategoryName());
		if (listing.getIsBottom() == 1) {
			bundle.putSerializable(ProductActivity.MODE, ProductActivity.Mode.GET_PRODUCT_BY_CATEGORY);
			bundle.putInt("category_id", listing.getCategoryId());
			bundle.putInt("parent_category_id", arguments.getInt("parent_category_id", -1));
			activity.createProductListFragment(bundle, true);
		} else if (categoryFragment != null) {
			activity.startProductActivityWithParentCategoryId(listing.getCategoryName(), listing.getCategoryId());
		} else {
			bundle.putSerializable(ProductActivity.MODE, ProductActivity.Mode.GET_PRODUCT_CATEGORY);
			bundle.putInt("parent_category_id", listing.getCategoryId());
			activity.createProductFragment(bundle, true);
		}
	}
}
