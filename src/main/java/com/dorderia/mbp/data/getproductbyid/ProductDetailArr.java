package com.dorderia.mbp.data.getproductbyid;

/**
 * One detail of a product, such as its phone or url.
 */
public class ProductDetailArr {
	private String type;
	private String title;
	private String value;

	public String getType() {
		return type;
	}

	public String getTitle() {
		return title;
	}

	public String getValue() {
		return value;
	}
}
