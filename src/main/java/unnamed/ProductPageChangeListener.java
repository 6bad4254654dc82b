/*
 * Moves the product fragment's action bar tab selection to follow the pager's selected page.
 * Scroll progress and scroll state changes are ignored.
 */
package unnamed;

import android.app.ActionBar;
import android.support.v4.view.ViewPager;

import com.dorderia.mbp.service.main.product.ProductFragment;

/**
 * Keeps the action bar's tab on the page the user swiped to.
 */
public class ProductPageChangeListener implements ViewPager.OnPageChangeListener {
	private final ProductFragment fragment;

	public ProductPageChangeListener(ProductFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageSelected(int position) {
		ActionBar actionBar = ProductFragment.getActionBar(fragment);
		// The tab is changed only when there is an action bar, the page has a matching tab, and
		// that tab is not already selected. With 4 tabs, page 4 is skipped.
		if (actionBar != null && position < actionBar.getTabCount() && actionBar.getSelectedNavigationIndex() != position) {
			actionBar.setSelectedNavigationItem(position);
		}
	}

	/**
	 * Left empty: only the final selected page matters here.
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
