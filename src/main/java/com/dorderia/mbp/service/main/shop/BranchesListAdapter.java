/*
 * Builds the rows of a branch list, each showing a branch's name, address, phone and opening
 * hours, plus a geo icon when the branch has a geo code. The context and the list come in through
 * the constructor and are held as given. getView inflates a row layout only when no recycled row
 * is passed in, and keeps the row's child views in a BranchViewHolder stored as the view's tag. On
 * each call it first hides every part of the row, then shows only the parts whose data is
 * non-empty.
 */
package com.dorderia.mbp.service.main.shop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.mbp.R;
import com.dorderia.mbp.data.getbranchesbydistrictid.Result;

import java.util.List;

import org.apache.commons.lang.StringUtils;

import unnamed.BranchViewHolder;

public class BranchesListAdapter extends BaseAdapter {
	
	/**
	 * Positions from the list view index straight into this list, so getCount must follow its
	 * size.
	 */
	private final List<Result> branches;
	private final Context context;
	
	public BranchesListAdapter(final Context context, final List<Result> branches) {
        super();
        this.context = context;
        this.branches = branches;
    }

	@Override
	public int getCount() {
		
		return branches.size();
	}

	@Override
	public Result getItem(final int position) {
		
		return branches.get(position);
	}

	@Override
	public long getItemId(final int position) {
		
		// The row id is the position itself, so ids stay stable only while the list order is
		// unchanged.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView, final ViewGroup root) {


	    final LayoutInflater inflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	    final View view;
	    
	    // A null convertView means no recycled row is available, so a new row is inflated and its
	    // child views are looked up once; a recycled row reuses the holder already in its tag.
	    if (convertView == null) {
	    	
	    	// Passing root with attachToRoot false gives the row layout params from the parent
	    	// without adding it, since the list view adds the row itself.
	    	view = inflator.inflate(R.layout.list_shop_row, root, false);
	    	
	    	final TextView nameText = (TextView) view.findViewById(R.id.shop_list_item_title);
	    	final ImageView geoIcon = (ImageView) view.findViewById(R.id.shop_list_item_next_icon);
	    	final View addressLayout = view.findViewById(R.id.shop_list_item_addr_row);
	    	final TextView addressText = (TextView) view.findViewById(R.id.shop_list_item_addr);
	    	final View telLayout = view.findViewById(R.id.shop_list_item_tel_row);
	    	final TextView telText = (TextView) view.findViewById(R.id.shop_list_item_tel);
	    	final View hoursLayout = view.findViewById(R.id.shop_list_item_openhour_row);
	    	final TextView hoursText = (TextView) view.findViewById(R.id.shop_list_item_openhour);
	    	
	    	view.setTag(new BranchViewHolder(this, nameText, geoIcon, addressLayout, addressText, telLayout, telText, hoursLayout, hoursText));
	    	
	    } else {
	    	
	    	view = convertView;
	    	
	    }
	    
	    final BranchViewHolder holder;
	    
	    if (view != null) {
	    	
	        final Object tag = view.getTag();
	        
	        // A tag that is not a BranchViewHolder gives no holder, and the row is then returned
	        // without its data filled in.
	        holder = tag instanceof BranchViewHolder ? (BranchViewHolder) tag : null;
	        
	    } else {

	    	holder = null;
	    	
	    }
	    
	    if (holder != null) {
	    	
	    	// Every part is reset before filling because a recycled row still shows the previous
	    	// branch's data; for example, a row that showed a phone for one branch would keep it
	    	// for a branch with no phone.
	    	if (holder.nameText != null) {
	    		
	    		holder.nameText.setVisibility(View.GONE);
	    		
	    	}

	    	if (holder.addressLayout != null) {
	    	
	    		holder.addressLayout.setVisibility(View.GONE);
	    		
	    	}
	    	
	    	if (holder.telLayout != null) {
	    		
	    		holder.telLayout.setVisibility(View.GONE);
	    		
	    	}
	    	
	    	if (holder.hoursLayout != null) {
	    		
	    		holder.hoursLayout.setVisibility(View.GONE);
	    		
	    	}
	    	
	    	// INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
	    	// between branches with and without a geo code.
	    	if (holder.geoIcon != null) {
	    		
	    		holder.geoIcon.setVisibility(View.INVISIBLE);
	    		
	    	}
	    	
	    	// name
	    	if (holder.nameText != null && StringUtils.isNotEmpty(branches.get(position).getBranchName())) {
	    		
	    		// isNotEmpty treats both null and "" as empty, so such a name leaves the title
	    		// hidden.
	    		holder.nameText.setText(branches.get(position).getBranchName());
	    		holder.nameText.setVisibility(View.VISIBLE);
	    		
	    	}
	    	
	    	// address
	    	if (holder.addressText != null && holder.addressLayout != null && StringUtils.isNotEmpty(branches.get(position).getBranchFullAddress())) {
	    		
	    		holder.addressText.setText(branches.get(position).getBranchFullAddress());
	    		// The whole address row is made visible, not only its text view, so the row that
	    		// holds the text appears along with it.
	    		holder.addressLayout.setVisibility(View.VISIBLE);
	    		
	    	}
	    	
	    	// phone
	    	if (holder.telText != null && holder.telLayout != null && StringUtils.isNotEmpty(branches.get(position).getTel())) {
	    		
	    		holder.telText.setText(branches.get(position).getTel());
	    		holder.telLayout.setVisibility(View.VISIBLE);
	    		
	    	}
	    	
	    	// hours
	    	if (holder.hoursText != null && holder.hoursLayout != null && StringUtils.isNotEmpty(branches.get(position).getOpeningHour())) {
	    		
	    		holder.hoursText.setText(branches.get(position).getOpeningHour());
	    		holder.hoursLayout.setVisibility(View.VISIBLE);
	    		
	    	}
	    	
	    	// Geo code 
	    	if (holder.geoIcon != null && branches.get(position).hasGeoCode()) {
	    		
	    		holder.geoIcon.setVisibility(View.VISIBLE);
	    		
	    	}
	    	
	    }
	    
	    return view;
	    
	}

}
