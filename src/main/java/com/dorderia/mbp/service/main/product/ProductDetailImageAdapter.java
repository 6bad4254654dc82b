/*
 * Builds a fixed set of pager pages, one image fragment per ImageArr, each given that entry's view
 * URL under the "image" argument key. All fragments are created in the constructor, so the page
 * count and each page's fragment never change afterwards. A null list gives an empty pager.
 */
package com.dorderia.mbp.service.main.product;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dorderia.mbp.data.ImageArr;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailImageAdapter extends FragmentPagerAdapter
{

    private final List<ProductDetailImageFragment> fragments = new ArrayList<ProductDetailImageFragment>();

    public ProductDetailImageAdapter(FragmentManager fm, List<ImageArr> imageArr)
    {
        super(fm);
        if (imageArr != null)
            for (ImageArr image : imageArr)
            {
                Bundle arguments = new Bundle();
                arguments.putString("image", image.getViewUrl());
                ProductDetailImageFragment fragment = new ProductDetailImageFragment();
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
    public ProductDetailImageFragment getItem(int position)
    {
        return fragments.get(position);
    }
}
