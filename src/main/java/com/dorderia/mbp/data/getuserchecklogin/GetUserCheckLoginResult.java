package com.dorderia.mbp.data.getuserchecklogin;

import com.dorderia.mbp.data.CommonResult;

/**
 * A checked login: the member and the token later calls carry.
 */
public class GetUserCheckLoginResult extends CommonResult {
	private int userId;
	private int membershipId;
	private String token;

	public int getUserId() {
		return userId;
	}

	public int getMembershipId() {
		return membershipId;
	}

	public String getToken() {
		return token;
	}
}
