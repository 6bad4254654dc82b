package com.dorderia.mbp.data.getproductcategory;

import com.dorderia.mbp.data.Images;

/**
 * One category. isBottom is 1 for a category that holds products rather than categories.
 */
public class GetProductCategoryListing {
	private int categoryId;
	private String categoryName;
	private int isBottom;
	private Images images;

	public int getCategoryId() {
		return categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public int getIsBottom() {
		return isBottom;
	}

	public Images getImages() {
		return images;
	}
}
