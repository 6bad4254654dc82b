/*
 * Response wrapper that adds one GetMemberInfoByIdDetail to the status fields inherited from
 * CommonResult.
 */
package com.dorderia.mbp.data.getmemberinfobyid;

import com.dorderia.mbp.data.CommonResult;

public class GetMemberInfoByIdResult extends CommonResult {
    public static final String  TAG = GetMemberInfoByIdResult.class.getSimpleName();

    private GetMemberInfoByIdDetail detail;

    public GetMemberInfoByIdDetail getDetail() {
        return detail;
    }

    public void setDetail(GetMemberInfoByIdDetail detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        // Prints the inherited listingCount, returnCode and returnErr together with detail;
        // summary is left out.
        return "GetMemberInfoByIdResult [ listingCount=" + listingCount + ",returnCode=" + returnCode + ",returnErr="
                + returnErr + ",detail=" + detail + "]";
    }

}
