/*
 * Shows the branches of one district in a ListView, or an empty message when it has none, through
 * a two-child ViewSwitcher. The pager adapter hands the list in with setResult before the view is
 * made. initView wraps that list in a BranchesListAdapter, and onStop saves the scroll spot that
 * initView restores when the view is made again.
 */
package com.dorderia.mbp.service.main.shop;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.dorderia.mbp.R;
import com.dorderia.mbp.common.UIFragment;
import com.dorderia.mbp.data.getbranchesbydistrictid.Result;

import java.util.List;

import unnamed.ShopItemClickListener;

public class ShopListFragment extends UIFragment {

	public final static String TAG = ShopListFragment.class.getSimpleName();
	
	private ViewSwitcher switcher;

	private BranchesListAdapter adapter;
	
	private ListView listView;
	
	private TextView emptyView;

	private ShopActivity activity;
	
	private List<Result> results;

	/**
	 * The first visible row and the pixel offset of its top edge, both taken in onStop.
	 */
	private int scrollPosition = 0, scrollOffset = 0;
	
	public static BranchesListAdapter getBranchesAdapter(final ShopListFragment fragment) {
		
		return fragment.adapter;
		
	}
	
	public static ShopActivity getShopActivity(final ShopListFragment fragment) {
		
		return fragment.activity;

	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

		switcher = (ViewSwitcher) inflater.inflate(R.layout.listview_with_emptyview, container, false);

		initView();

		return switcher;

	}
	
	@Override
	public void onAttach(final Activity activity) {
		
		super.onAttach(activity);

		this.activity = (ShopActivity) activity;
		
	}

	@Override
	public void onDetach() {

		super.onDetach();

	}

	@Override
	public void onResume() {

		super.onResume();

	}

	@Override
	public void onPause() {

		super.onPause();

	}

	@Override
	public void onStart() {

		super.onStart();

	}

	@Override
	public void onStop() {

		scrollPosition = listView.getFirstVisiblePosition();
		
		final View childView = listView.getChildAt(0);
		// With no child rows the offset is 0, so the list returns to the top of the saved row.
		scrollOffset = childView != null ? childView.getTop() : 0;
		
		super.onStop();

	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

	}
	
	@Override
	public void onDestroy() {
		
		super.onDestroy();
		
	}
	
	@Override
	public void initView() {
		
		listView = (ListView) switcher.findViewById(R.id.templates_list_view);
		emptyView = (TextView) switcher.findViewById(R.id.template_list_empty_text);
		
		if (results != null && results.size() > 0) {

			adapter = new BranchesListAdapter(activity, results);
			
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(new ShopItemClickListener(this));
			
			// The saved row is restored only if it still exists; for example, row 12 in a list
			// that now holds 10 branches is skipped.
			if (scrollPosition < adapter.getCount()) {
			
				listView.setSelectionFromTop(scrollPosition, scrollOffset);
				
			}
			
			// A ViewSwitcher holds two children, so showNext flips to the other one; the check
			// stops a repeated call from flipping back.
			if (!switcher.getCurrentView().equals(listView)) {
				
				switcher.showNext();
				
			}
			
		} else {
			
			if (!switcher.getCurrentView().equals(emptyView)) {
				
				switcher.showNext();
				
			}
			
		}
		
	}

	public List<Result> getResult() {
		
		return results;
		
	}
	
	public void setResult(final List<Result> results) {
		
		this.results = results;
		
	}
	
}
