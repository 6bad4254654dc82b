/*
 * Holds the views of one category row: its title, its image and the adapter it belongs to, so the
 * row can be filled without looking them up again.
 */
package unnamed;

import android.widget.TextView;

import com.dorderia.mbp.network.image.SmartImageView;
import com.dorderia.mbp.service.main.product.ProductCategoryAdapter;

/**
 * The views of one category row.
 */
public class ProductCategoryViewHolder {
	public final ProductCategoryAdapter adapter;
	public final TextView titleView;
	public final SmartImageView imageView;

	public ProductCategoryViewHolder(ProductCategoryAdapter adapter, TextView titleView, SmartImageView imageView) {
		this.adapter = adapter;
		this.titleView = titleView;
		this.imageView = imageView;
	}
}
