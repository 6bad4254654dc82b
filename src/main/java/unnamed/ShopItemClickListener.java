/*
 * Opens a branch's detail screen with its map when the tapped branch has coordinates. A branch
 * without coordinates opens nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.dorderia.mbp.data.getbranchesbydistrictid.Result;
import com.dorderia.mbp.service.main.shop.ShopListFragment;

/**
 * A tapped branch with coordinates opens its detail with the map; one without opens nothing.
 */
public class ShopItemClickListener implements AdapterView.OnItemClickListener {
	private final ShopListFragment fragment;

	public ShopItemClickListener(ShopListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The branch is read from the list fragment's branches adapter at the tapped position.
		Result branch = ShopListFragment.getBranchesAdapter(fragment).getItem(position);
		// A branch without a geocode is ignored silently, so the tap gives no feedback.
		if (branch.hasGeoCode()) {
			// Name, full address, latitude and longitude are passed to the shop activity, which
			// builds the detail fragment.
			ShopListFragment.getShopActivity(fragment).createShopDetailFragment(branch.getBranchName(), branch.getBranchFullAddress(),
					branch.getBranchLat(), branch.getBranchLng());
		}
	}
}
