/*
 * Holds the wish-list listings of a wish-list response; the list is null until setListing is
 * called.
 */
package com.dorderia.mbp.data.getwishlist;

import java.util.List;

public class GetWishListDetail {
	private List<GetWishListListing> listing;
	
	public List<GetWishListListing> getListing() {
		return listing;
	}

	public void setListing(List<GetWishListListing> listing) {
		this.listing = listing;
	}

	@Override
	public String toString() {
		return "GetWishListDetail [listing=" + listing + "]";
	}
}
