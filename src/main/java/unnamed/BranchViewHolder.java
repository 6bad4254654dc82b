/*
 * Holds the adapter and the views of one branch row, all set once in the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorderia.mbp.service.main.shop.BranchesListAdapter;

/**
 * The views of one branch row.
 */
public class BranchViewHolder {
	public final BranchesListAdapter adapter;
	public final TextView nameText;
	public final ImageView geoIcon;
	/**
	 * Address, telephone and hours each come as a text view plus the layout that contains it.
	 */
	public final View addressLayout;
	public final TextView addressText;
	public final View telLayout;
	public final TextView telText;
	public final View hoursLayout;
	public final TextView hoursText;

	public BranchViewHolder(BranchesListAdapter adapter, TextView nameText, ImageView geoIcon, View addressLayout, TextView addressText,
			View telLayout, TextView telText, View hoursLayout, TextView hoursText) {
		this.adapter = adapter;
		this.nameText = nameText;
		this.geoIcon = geoIcon;
		this.addressLayout = addressLayout;
		this.addressText = addressText;
		this.telLayout = telLayout;
		this.telText = telText;
		this.hoursLayout = hoursLayout;
		this.hoursText = hoursText;
	}
}
