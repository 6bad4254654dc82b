/*
 * Declares no members of its own; only the fields inherited from CommonResult are carried.
 */
package com.dorderia.mbp.data.getmembercoupon;

import com.dorderia.mbp.data.CommonResult;

public class GetMemberCouponResult extends CommonResult {

}
