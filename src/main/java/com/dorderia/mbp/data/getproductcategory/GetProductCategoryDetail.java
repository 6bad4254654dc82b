/*
 * Carries the category listings of a product category response; the list is null until set, and
 * toString shows its entries.
 */
package com.dorderia.mbp.data.getproductcategory;

import java.util.List;

public class GetProductCategoryDetail {
	private List<GetProductCategoryListing> listing;
	
	public List<GetProductCategoryListing> getListing() {
		return listing;
	}

	public void setListing(List<GetProductCategoryListing> listing) {
		this.listing = listing;
	}

	@Override
	public String toString() {
		return "GetProductCategoryDetail [listing=" + listing + "]";
	}
}
