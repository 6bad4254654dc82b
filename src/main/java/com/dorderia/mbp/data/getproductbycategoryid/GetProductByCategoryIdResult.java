/*
 * Wraps a category product response: the summary, returnCode and returnErr fields inherited from
 * CommonResult plus a detail holding the listings. toString prints both the added and the
 * inherited fields.
 */
package com.dorderia.mbp.data.getproductbycategoryid;

import com.dorderia.mbp.data.CommonResult;

public class GetProductByCategoryIdResult extends CommonResult {

	/**
	 * Simple class name, usable as a log tag.
	 */
	public static final String TAG = GetProductByCategoryIdResult.class.getSimpleName();

	private GetProductByCategoryIdDetail detail;

	public GetProductByCategoryIdDetail getDetail() {
		return detail;
	}

	public void setDetail(GetProductByCategoryIdDetail detail) {
		this.detail = detail;
	}

	@Override
	public String toString() {
		return "GetProductByCategoryIdResult [detail=" + detail + ", summary=" + summary + ", returnCode=" + returnCode
				+ ", returnErr=" + returnErr + "]";
	}
}
