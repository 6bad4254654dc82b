/*
 * Pager adapter giving one ProductListFragment per category listing, and titling each page with
 * that listing's category name. Each fragment is created in the constructor with only the
 * "category_id" argument. Since no title, mode or parent id is passed, those fragments keep an
 * empty title and record no analytics screen view.
 */
package com.dorderia.mbp.service.main.product;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorderia.mbp.data.getproductcategory.GetProductCategoryListing;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ProductListFragmentAdapter extends FragmentStatePagerAdapter
{

    private final List<ProductListFragment> fragments = new ArrayList<ProductListFragment>();
    private final List<GetProductCategoryListing> listings;

    public ProductListFragmentAdapter(FragmentManager fm, List<GetProductCategoryListing> listings)
    {
        super(fm);
        this.listings = listings;
        if (listings != null)
            for (GetProductCategoryListing listing : listings)
            {
                Bundle arguments = new Bundle();
                arguments.putInt("category_id", listing.getCategoryId());
                ProductListFragment fragment = new ProductListFragment();
                fragment.setArguments(arguments);
                fragments.add(fragment);
            }
    }

    @Override
    public int getCount()
    {
        return fragments.size();
    }

    @Override
    public ProductListFragment getItem(int position)
    {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        // An out-of-range position or an empty category name gives an empty title instead of an
        // exception.
        return (listings.size() > position && StringUtils.isNotEmpty(listings.get(position).getCategoryName())) ? listings.get(position).getCategoryName() : "";
    }

}
