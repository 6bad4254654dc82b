package com.dorderia.mbp.data.getproductcategory;

/**
 * The category whose children a category list shows.
 */
public class ParentCategory {
	private int categoryId;
	private String categoryName;

	public int getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}
}
