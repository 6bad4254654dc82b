/*
 * Groups one product's id, codes, texts, images, detail rows and price rules, as parsed from the
 * product lookup.
 */
package com.dorderia.mbp.data.getproductbyid;

import com.dorderia.mbp.data.Images;
import com.dorderia.mbp.data.Rules;

/**
 * One product in full. isWishList is 1 when the member keeps it in the wish list.
 */
public class GetProductByIdDetail {
	private int productId;
	private String code;
	private String productTitle;
	private String productDesc;
	private String packageCode;
	/**
	 * Kept as the int the server sends, so compare it with 1 rather than treating it as a boolean.
	 */
	private int isWishList;
	private Images images;
	private ProductDetails productDetails;
	/**
	 * The product's price rules, with their prices, deposits and stock.
	 */
	private Rules rules;

	public int getProductId() {
		return productId;
	}

	public String getCode() {
		return code;
	}

	public String getProductTitle() {
		return productTitle;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getPackageCode() {
		return packageCode;
	}

	public int getIsWishList() {
		return isWishList;
	}

	public Images getImages() {
		return images;
	}

	public ProductDetails getProductDetails() {
		return productDetails;
	}

	public Rules getRules() {
		return rules;
	}
}
