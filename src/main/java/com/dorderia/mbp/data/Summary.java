/*
 * Holds the nested return code and error text. Whenever a Summary object is present,
 * CommonResult's error checks use these in place of its own top-level fields.
 */
package com.dorderia.mbp.data;

public class Summary {
	private String returnCode;
	private String returnErr;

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

	@Override
	public String toString() {
		return "Summary [returnCode=" + returnCode + ", returnErr=" + returnErr + "]";
	}
}
