/*
 * Shows one product image, loaded from the URL in the "image" argument by a SmartImageView that is
 * the fragment's whole view.
 */
package com.dorderia.mbp.service.main.product;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorderia.mbp.R;
import com.dorderia.mbp.network.image.SmartImageView;

/**
 * One product image, from the "image" argument.
 */
public class ProductDetailImageFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SmartImageView imageView = new SmartImageView(getActivity());
        // The loading drawable serves as both the loading and the fallback image, so a failed load
        // keeps showing it.
        imageView.setImageUrl(getArguments().getString("image"), R.drawable.loading, R.drawable.loading);
        return imageView;
    }
}
