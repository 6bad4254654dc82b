/*
 * Response wrapper that adds one PopupInfo to the status fields inherited from CommonResult, and
 * prints all of them in toString.
 */
package com.dorderia.mbp.data.getpopmessage;

import com.dorderia.mbp.data.CommonResult;

public class GetPopupMessageResult extends CommonResult {

	private PopupInfo popupInfo;

	public PopupInfo getPopupInfo() {
		return popupInfo;
	}

	public void setPopupInfo(PopupInfo popupInfo) {
		this.popupInfo = popupInfo;
	}

	@Override
	public String toString() {
		return "GetPopupMessageResult [summary=" + summary + ", returnCode=" + returnCode + ", returnErr=" + returnErr + ",popupInfo=" + popupInfo + "]";
	}
}
