/*
 * Wraps a travel information response, adding a GetTravelInfoDetail to the status fields inherited
 * from CommonResult.
 */
package com.dorderia.mbp.data.gettravelinfo;

import com.dorderia.mbp.data.CommonResult;

public class GetTravelInfoResult extends CommonResult {

	/**
	 * Simple class name, usable as a log tag.
	 */
	public static final String TAG = GetTravelInfoResult.class.getSimpleName();

	private GetTravelInfoDetail detail;

	public GetTravelInfoDetail getDetail() {
		return detail;
	}

	public void setDetail(GetTravelInfoDetail detail) {
		this.detail = detail;
	}

	@Override
	public String toString() {
		return "GetTravelInfoResult [detail=" + detail + ", summary=" + summary + ", returnCode=" + returnCode
				+ ", returnErr=" + returnErr + "]";
	}
}
