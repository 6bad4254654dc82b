/*
 * Holds the list of product listings from a category product response; the list stays null until
 * setListing is called.
 */
package com.dorderia.mbp.data.getproductbycategoryid;

import java.util.List;

public class GetProductByCategoryIdDetail {
	private List<GetProductByCategoryIdListing> listing;
	
	public List<GetProductByCategoryIdListing> getListing() {
		return listing;
	}

	public void setListing(List<GetProductByCategoryIdListing> listing) {
		this.listing = listing;
	}

	@Override
	public String toString() {
		return "GetProductByCategoryIdDetail [listing=" + listing + "]";
	}
}
