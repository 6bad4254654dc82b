/*
 * Wraps a wish-list response, adding a GetWishListDetail to the inherited CommonResult status
 * fields. toString prints all four fields.
 */
package com.dorderia.mbp.data.getwishlist;

import com.dorderia.mbp.data.CommonResult;

public class GetWishListResult extends CommonResult {

	/**
	 * Simple class name, usable as a log tag.
	 */
	public static final String TAG = GetWishListResult.class.getSimpleName();

	private GetWishListDetail detail;

	public GetWishListDetail getDetail() {
		return detail;
	}

	public void setDetail(GetWishListDetail detail) {
		this.detail = detail;
	}

	@Override
	public String toString() {
		return "GetWishListResult [detail=" + detail + ", summary=" + summary + ", returnCode=" + returnCode
				+ ", returnErr=" + returnErr + "]";
	}
	
}
