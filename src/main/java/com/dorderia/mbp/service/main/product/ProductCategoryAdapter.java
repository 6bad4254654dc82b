/*
 * Turns a list of product category listings into list rows that show each category's name and
 * first thumbnail. getView inflates a row only when the ListView offers no recycled view. It
 * stores the row's title and image views in a ProductCategoryViewHolder set as the view's tag, so
 * recycled rows skip the findViewById lookups.
 */
package com.dorderia.mbp.service.main.product;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorderia.mbp.R;
import com.dorderia.mbp.data.getproductcategory.GetProductCategoryListing;
import com.dorderia.mbp.network.image.SmartImageView;

import java.util.List;

import unnamed.ProductCategoryViewHolder;

public class ProductCategoryAdapter extends BaseAdapter {

    public static final String TAG = ProductCategoryAdapter.class.getSimpleName();

    private final Context context;
    /**
     * Held as given, not copied; getCount, getItem and getView all index into it, and a null entry
     * yields a row with both views hidden.
     */
    private final List<GetProductCategoryListing> listings;

    public ProductCategoryAdapter(Context context, List<GetProductCategoryListing> listings) {
        this.context = context;
        this.listings = listings;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.list_item_product_category, parent, false);

            TextView textTitle = (TextView) convertView.findViewById(R.id.product_category_title);
            SmartImageView imageView = (SmartImageView) convertView.findViewById(R.id.product_category_image);
            convertView.setTag(new ProductCategoryViewHolder(this, textTitle, imageView));
        }

        ProductCategoryViewHolder viewHolder = null;
        // Only a tag of the holder type is used. A row carrying any other tag is returned unbound.
        Object tag = convertView == null ? null : convertView.getTag();
        if (tag instanceof ProductCategoryViewHolder) {
            viewHolder = (ProductCategoryViewHolder) tag;
        }

        GetProductCategoryListing result = listings.get(position);
        if (viewHolder != null) {
            if (viewHolder.titleView != null) {
                // Both views are hidden first so a recycled row never shows the previous
                // position's title or image when this listing is null or has no image.
                viewHolder.titleView.setVisibility(View.INVISIBLE);
            }
            if (viewHolder.imageView != null) {
                viewHolder.imageView.setVisibility(View.INVISIBLE);
            }

            if (result != null) {
                if (viewHolder.titleView != null) {
                    viewHolder.titleView.setText(result.getCategoryName());
                    viewHolder.titleView.setVisibility(View.VISIBLE);
                }
                if (viewHolder.imageView != null) {
                    try {
                        // Only the first image's thumbnail is used, with the loading drawable
                        // passed for both remaining arguments. Null images, a null image list or
                        // an empty list make this chain throw; the catch then leaves the image
                        // hidden while the title stays shown.
                        viewHolder.imageView.setImageUrl(result.getImages().getImageArr().get(0).getThumbnailUrl(),
                            R.drawable.loading,
                            R.drawable.loading);
                        viewHolder.imageView.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        // Handle the exception caused by image null
                    }
                }
            }
        }

        return convertView;
    }

    public int getCount() {
        return listings.size();
    }

    @Override
    public GetProductCategoryListing getItem(int position) {
        return listings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id refers to a different listing if the list
        // changes.
        return position;
    }

}
