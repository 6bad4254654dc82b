package unnamed;

import android.view.View;

import com.dorderia.mbp.service.main.shop.ShopDetailFragment;

/**
 * Back on a branch's detail returns to the branch list.
 */
public class BackClickListener implements View.OnClickListener {
	private final ShopDetailFragment fragment;

	public BackClickListener(ShopDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.getActivity().onBackPressed();
	}
}
