/*
 * Splits one flat branch list into ViewPager pages, one ShopListFragment per district in district
 * order, and titles each page with the district's description.
 */
package com.dorderia.mbp.service.main.shop;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dorderia.mbp.data.getbranchdistrict.Result;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class ShopListFragmentAdapter extends FragmentStatePagerAdapter {

	/**
	 * Built once in the constructor, and getItem returns these instances rather than making new
	 * ones; a null districts or branches list leaves this empty, so the pager has no pages.
	 */
	private final List<ShopListFragment> fragments = new ArrayList<ShopListFragment>();
	
	private final List<Result> districts;

	public ShopListFragmentAdapter(final FragmentManager fm,
			final List<Result> districts,
			final List<com.dorderia.mbp.data.getbranchesbydistrictid.Result> branches) {
		
		super(fm);

		this.districts = districts;
		
		if (districts != null && branches != null) {
			
			/*
			 * Create a list of fragment representing every page in the view pager
			 */
			for (final Result district : districts) {
				
				final List<com.dorderia.mbp.data.getbranchesbydistrictid.Result> currentBranches = 
						new ArrayList<com.dorderia.mbp.data.getbranchesbydistrictid.Result>();
				
				// collect the branches whose district id matches this district
				for (final com.dorderia.mbp.data.getbranchesbydistrictid.Result branch : branches) { 
					
					// For example, districts 3 and 5 with branches in districts 3, 5 and 3 give
					// pages of two branches and one branch; a district with no branches gets an
					// empty page.
					if (district.getDistrictId() == branch.getDistrictId()) {
						
						currentBranches.add(branch);
						
					}
					
				}
				
				final ShopListFragment fragment = new ShopListFragment();
				fragment.setResult(currentBranches);
				
				fragments.add(fragment);
				
			}
			
		}
		
	}

	@Override
	public ShopListFragment getItem(final int position) {
		
		return fragments.get(position);
		
	}

	@Override
	public int getCount() {
		
		return fragments.size();
		
	}
	
	@Override
	public CharSequence getPageTitle(final int position) {
	    
		// An index past the end of the districts, or an empty description, gives an empty title.
		return districts.size() > position && StringUtils.isNotEmpty(districts.get(position).getDistrictDesc()) ? districts.get(position).getDistrictDesc() : "";
	
	}
	
}
