/*
 * Wraps a product category response: the status fields inherited from CommonResult, a detail with
 * the category listings, and a ParentCategory. The two added fields are set independently and are
 * null until set. toString prints all five fields.
 */
package com.dorderia.mbp.data.getproductcategory;

import com.dorderia.mbp.data.CommonResult;

public class GetProductCategoryResult extends CommonResult {

	/**
	 * Simple class name, usable as a log tag.
	 */
	public static final String TAG = GetProductCategoryResult.class.getSimpleName();

	private GetProductCategoryDetail detail;
	private ParentCategory parentCategory;

	public ParentCategory getParentCategory() {
		return parentCategory;
	}

	public void setParentCategory(ParentCategory parentCategory) {
		this.parentCategory = parentCategory;
	}
	
	public GetProductCategoryDetail getDetail() {
		return detail;
	}

	public void setDetail(GetProductCategoryDetail detail) {
		this.detail = detail;
	}

	@Override
	public String toString() {
		return "GetProductCategoryResult [detail=" + detail + ", parentCategory=" + parentCategory + ", summary="
				+ summary + ", returnCode=" + returnCode + ", returnErr=" + returnErr + "]";
	}
}
