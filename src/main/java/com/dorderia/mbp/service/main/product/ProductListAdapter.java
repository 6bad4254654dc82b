/*
 * Binds product listings into list_item_product rows, using a view holder kept in each row's tag.
 * Rows are disabled as list items, so taps come only through the header view and the stock label.
 * Both carry the row position as their tag, or -1 on a hidden stock label, and share the click
 * listener passed in. Price, appendix and stock text come only from the first rule of a listing.
 */
package com.dorderia.mbp.service.main.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderia.mbp.R;
import com.dorderia.mbp.data.getproductbycategoryid.GetProductByCategoryIdListing;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import unnamed.ProductListViewHolder;

public class ProductListAdapter extends BaseAdapter {
	// ****************************************************
	// constants
	// ****************************************************
	@SuppressWarnings("unused")
	public static final String TAG = ProductListAdapter.class.getSimpleName();

	// ****************************************************
	// member variables
	// ****************************************************
	private final Context context;
	private final List<GetProductByCategoryIdListing> listings;
	/**
	 * Shared by every row's header and stock label; rows are told apart by the Integer position in
	 * the clicked view's tag.
	 */
	private final View.OnClickListener clickListener;

	// ****************************************************
	// constructors
	// ****************************************************
	public ProductListAdapter(Context context, List<GetProductByCategoryIdListing> listings,
			View.OnClickListener clickListener) {
		this.context = context;
		this.listings = listings;
		this.clickListener = clickListener;
	}

	// ****************************************************
	// override BaseAdapter
	// ****************************************************
	@Override
	public boolean isEnabled(int position) {
		// Returning false for every position turns off the list's own item clicks and selection,
		// leaving the tagged child views as the only click targets.
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Holder lookups run only when a row is first inflated; recycled rows reuse the holder
		// from their tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_product, parent, false);

			TextView productTitle = (TextView) convertView.findViewById(R.id.products_title);
			View headerLayout = convertView.findViewById(R.id.products_header);
			TextView packageCode = (TextView) convertView.findViewById(R.id.product_package_code);
			TextView productId = (TextView) convertView.findViewById(R.id.product_product_id);
			TextView productCash = (TextView) convertView.findViewById(R.id.product_cash);
			TextView cashwave = (TextView) convertView.findViewById(R.id.product_cashwave);
			TextView stock = (TextView) convertView.findViewById(R.id.product_stock);
			TextView stockLabel = (TextView) convertView.findViewById(R.id.product_stock_string);
			
			ProductListViewHolder holder = new ProductListViewHolder(this, productTitle, headerLayout, packageCode, productId, productCash, cashwave, stock, stockLabel);
			
			convertView.setTag(holder);
		}

		ProductListViewHolder holder = null;
		if (convertView != null)
		{
			Object tag = convertView.getTag();
			if (tag instanceof ProductListViewHolder)
				holder = (ProductListViewHolder) tag;	
		}

		GetProductByCategoryIdListing listing = listings.get(position);

		// A recycled view whose tag is not a holder is returned without being bound.
		if (holder == null)
			return convertView;

		// Every optional view is reset to GONE first, because a recycled row still shows the
		// previous listing's values. Each is made visible again only when the current listing has
		// data for it.
		if (holder.titleView != null)
			holder.titleView.setVisibility(View.GONE);
		if (holder.packageCodeView != null)
			holder.packageCodeView.setVisibility(View.GONE);
		if (holder.descriptionView != null)
			holder.descriptionView.setVisibility(View.GONE);
		if (holder.cashView != null)
			holder.cashView.setVisibility(View.GONE);
		if (holder.appendixView != null)
			holder.appendixView.setVisibility(View.GONE);

		if (listing != null) {
			// The position tag lets the click listener find which listing was tapped.
			holder.headerView.setTag(position);
			holder.headerView.setOnClickListener(clickListener);

			if (holder.titleView != null && StringUtils.isNotEmpty(listing.getProductTitle())) {
				holder.titleView.setText(listing.getProductTitle());
				holder.titleView.setVisibility(View.VISIBLE);
			}

			if (holder.packageCodeView != null && StringUtils.isNotEmpty(listing.getPackageCode())) {
				holder.packageCodeView.setVisibility(View.VISIBLE);
				holder.packageCodeView.setText(listing.getPackageCode());
			}

			if (holder.descriptionView != null && StringUtils.isNotEmpty(listing.getProductDesc())) {
				holder.descriptionView.setText(listing.getProductDesc());
				holder.descriptionView.setVisibility(View.VISIBLE);
			}

			// Only the first rule counts. With a unit name and a cash value of 12.6, the text is
			// the unit name followed by 13, since Math.round rounds to the nearest value. An empty
			// unit name, or cash of 0 or less, shows the products_fee_free string instead.
			if (holder.cashView != null && listing.getRules() != null && listing.getRules().getRuleArr() != null
					&& listing.getRules().getRuleArr().size() > 0)
		    {
				if (StringUtils.isNotEmpty(listing.getRules().getRuleArr().get(0).getCashUnitName())
					&& listing.getRules().getRuleArr().get(0).getCash() > 0)
				{	    
					holder.cashView.setVisibility(View.VISIBLE);		  
					holder.cashView.setText(listing.getRules().getRuleArr().get(0).getCashUnitName()
						+ Math.round(listing.getRules().getRuleArr().get(0).getCash()));
			
					if (StringUtils.isNotEmpty(listing.getRules().getRuleArr().get(0).getAppendix()))
					{
						holder.appendixView.setVisibility(View.VISIBLE);
						holder.appendixView.setText(listing.getRules().getRuleArr().get(0).getAppendix());
					}
				}
				else
				{
					holder.cashView.setVisibility(View.VISIBLE);
					holder.cashView.setText(R.string.products_fee_free);
				}

				holder.cashView.setVisibility(View.VISIBLE);
			}

			if (holder.stockLabelView != null) {
				// Stock appears only when the first rule has both a positive deposit and positive
				// stock. Otherwise both views become INVISIBLE, which keeps their space, and the
				// label's tag becomes -1 so no stale position stays attached.
				if (listing.getRules() != null && listing.getRules() != null
						&& listing.getRules().getRuleArr() != null && listing.getRules().getRuleArr().size() > 0
						&& listing.getRules().getRuleArr().get(0).getDeposit() > 0
						&& listing.getRules().getRuleArr().get(0).getStock() > 0) {
					holder.stockView.setVisibility(View.VISIBLE);
					// If the format string does not accept the stock value, String.format throws
					// and the stock text is left empty.
					try {
						holder.stockView.setText(String.format(context.getString(R.string.products_n_stock_left),
								listing.getRules().getRuleArr().get(0).getStock()));
					} catch (Exception e) {
						holder.stockView.setText("");
					}
					holder.stockLabelView.setVisibility(View.VISIBLE);
					holder.stockLabelView.setTag(position);
					holder.stockLabelView.setOnClickListener(clickListener);
				} else {
					holder.stockView.setVisibility(View.INVISIBLE);
					holder.stockLabelView.setTag(-1);
					holder.stockLabelView.setVisibility(View.INVISIBLE);
				}
			}
		}
		return convertView;
	}

	@Override
	public int getCount() {
		return listings.size();
	}

	@Override
	public GetProductByCategoryIdListing getItem(int position) {
		return listings.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
}
