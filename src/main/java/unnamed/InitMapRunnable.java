package unnamed;

import com.dorderia.mbp.service.main.shop.ShopDetailFragment;

/**
 * Sets up the branch's map once the fragment's views are in place.
 */
public class InitMapRunnable implements Runnable {
	private final ShopDetailFragment fragment;

	public InitMapRunnable(ShopDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		ShopDetailFragment.initMap(fragment);
	}
}
