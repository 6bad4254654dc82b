/*
 * Wraps a single-product response, adding a GetProductByIdDetail to the status fields inherited
 * from CommonResult. toString prints all four fields.
 */
package com.dorderia.mbp.data.getproductbyid;

import com.dorderia.mbp.data.CommonResult;

public class GetProductByIdResult extends CommonResult {

	public static final String TAG = GetProductByIdResult.class.getSimpleName();

	private GetProductByIdDetail detail;

	public GetProductByIdDetail getDetail() {
		return detail;
	}

	public void setDetail(GetProductByIdDetail detail) {
		this.detail = detail;
	}

	@Override
	public String toString() {
		return "GetProductByIdResult [detail=" + detail + ", summary=" + summary + ", returnCode=" + returnCode
				+ ", returnErr=" + returnErr + "]";
	}
}
