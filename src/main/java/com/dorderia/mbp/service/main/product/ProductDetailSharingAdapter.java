/*
 * List adapter that shows each item string as an application row. The string is treated as a
 * package name and looked up through the PackageManager for its label and icon, which are bound
 * into a list_item_sharing row. When the lookup fails, the row falls back to showing the raw
 * string with no icon.
 */
package com.dorderia.mbp.service.main.product;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.mbp.R;

import java.util.List;

public class ProductDetailSharingAdapter extends BaseAdapter
{
    // ****************************************************
    // constants
    // ****************************************************
    @SuppressWarnings("unused")
    public static final String TAG = ProductDetailSharingAdapter.class.getSimpleName();

    // ****************************************************
    // member variables
    // ****************************************************
    private final Context context;
    private final List<String> items;

    // ****************************************************
    // constructor
    // ****************************************************
    public ProductDetailSharingAdapter(Context context, List<String> items)
    {
        this.context = context;
        this.items = items;
    }

    // ****************************************************
    // override BaseAdapter
    // ****************************************************
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // A fresh row is inflated on every call and the passed convertView is not reused, so
        // nothing from an earlier row carries over.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.list_item_sharing, parent, false);
        TextView textView = (TextView) convertView.findViewById(R.id.sharing_text);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.sharing_image);
        // getApplicationInfo throws when no installed package matches the string. Any exception
        // from the three PackageManager calls lands in the catch below, leaving the label as the
        // raw string.
        try
        {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(getItem(position), 0);
            textView.setText(context.getPackageManager().getApplicationLabel(ai));
            imageView.setImageDrawable(context.getPackageManager().getApplicationIcon(getItem(position)));
        }
        catch (Exception e)
        {
            textView.setText(getItem(position));
        }

        return convertView;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public String getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so ids shift if the list contents change.
        return position;
    }
}
