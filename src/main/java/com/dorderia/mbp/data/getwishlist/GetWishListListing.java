package com.dorderia.mbp.data.getwishlist;

/**
 * One product in a member's wish list.
 */
public class GetWishListListing {
	private int productId;
	private String productTitle;

	public int getProductId() {
		return productId;
	}

	public String getProductTitle() {
		return productTitle;
	}
}
