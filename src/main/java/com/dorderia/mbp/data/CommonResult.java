/*
 * Base for parsed server replies. It carries a return code and error text either at top level or
 * nested in a Summary, and both error checks read the nested pair whenever a Summary exists. As an
 * Observable, it can push itself to its observers together with a type tag.
 */
package com.dorderia.mbp.data;

import java.util.Observable;

import org.apache.commons.lang.StringUtils;

public class CommonResult extends Observable {
	public static final String SUCCESS_CODE = "00";
	public static final String INCORRECT_EMAIL_CODE = "01";
	public static final String INCORRECT_PASSWORD_CODE = "02";
	public static final String INCORRECT_MEMBER_CODE = "13";
	public static final String REQUEST_UPDATE_CODE = "92";
	public static final String COMPATIBLE_CODE = "93";
	public static final String NO_RESULT = "83";
	public static final String DEFAULT_CODE = "99";
	protected boolean checkServerMaintenance;
	public Summary summary;
	public String returnCode;
	public String returnErr;

	public Summary getSummary() {
		return summary;
	}

	public void setSummary(Summary summary) {
		this.summary = summary;
	}

	/**
	 * setChanged must come first, because Observable.notifyObservers does nothing unless the
	 * changed flag is set. Observers receive the type as their argument.
	 */
	public synchronized void update(Class<?> type) {
		setChanged();
		notifyObservers(type);
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getReturnErr() {
		return returnErr;
	}

	public void setReturnErr(String returnErr) {
		this.returnErr = returnErr;
	}

	public String listingCount;
	
	public String getListingCount() {
		return listingCount;
	}

	public void setListingCount(String listingCount) {
		this.listingCount = listingCount;
	}

	public boolean isNetworkError() {
		// A null or empty code counts as a network error. When a Summary is present, its code
		// decides and the top-level code is ignored.
		if(summary == null) {
			return StringUtils.isEmpty(returnCode);
		}
		return StringUtils.isEmpty(summary.getReturnCode());
	}

	public boolean isCheckServerMaintenance() {
		return checkServerMaintenance;
	}

	public void setCheckServerMaintenance(boolean checkServerMaintenance) {
		this.checkServerMaintenance = checkServerMaintenance;
	}
	
	public boolean isApiError() {
		// Anything other than exactly SUCCESS_CODE is an error, so a missing code is also an API
		// error. Example: a summary code of "00" gives false even if returnCode holds "99".
		boolean isError = true;
		if(summary != null) {
			if(SUCCESS_CODE.equals(summary.getReturnCode())) {
				isError = false;
			}
		} else {
			if(SUCCESS_CODE.equals(returnCode)) {
				isError = false;
			}
		}
		return isError;
	}
	
	@Override
	public String toString() {
		return "CommonResult [summary=" + summary + ", returnCode="
				+ returnCode + ", returnErr=" + returnErr + "]";
	}
}
