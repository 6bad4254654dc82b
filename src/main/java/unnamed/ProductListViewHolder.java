package unnamed;

import android.view.View;
import android.widget.TextView;

import com.dorderia.mbp.service.main.product.ProductListAdapter;

/**
 * The views of one product row. The row's product id view shows the description, and its cash
 * wave view the price's appendix.
 */
public class ProductListViewHolder {
	public final ProductListAdapter adapter;
	public final TextView titleView;
	public final View headerView;
	public final TextView packageCodeView;
	public final TextView descriptionView;
	public final TextView cashView;
	public final TextView appendixView;
	public final TextView stockView;
	public final TextView stockLabelView;

	public ProductListViewHolder(ProductListAdapter adapter, TextView productTitle, View headerLayout, TextView packageCode, TextView productId,
			TextView productCash, TextView cashwave, TextView stock, TextView stockLabel) {
		this.adapter = adapter;
		this.titleView = productTitle;
		this.headerView = headerLayout;
		this.packageCodeView = packageCode;
		this.descriptionView = productId;
		this.cashView = productCash;
		this.appendixView = cashwave;
		this.stockView = stock;
		this.stockLabelView = stockLabel;
	}
}
