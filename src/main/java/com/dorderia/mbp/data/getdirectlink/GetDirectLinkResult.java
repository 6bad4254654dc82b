/*
 * Response wrapper that adds one GetDirectLinkDetail to the status fields inherited from
 * CommonResult.
 */
package com.dorderia.mbp.data.getdirectlink;

import com.dorderia.mbp.data.CommonResult;

public class GetDirectLinkResult extends CommonResult {
    public static final String    TAG                   = GetDirectLinkResult.class.getSimpleName();

    private GetDirectLinkDetail detail;

    public GetDirectLinkDetail getDetail() {
        return detail;
    }

    public void setDetail(GetDirectLinkDetail detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        // Prints only detail; the inherited summary, return code and error are not included.
        return "GetDirectLinkResult [detail=" + detail + "]";
    }

}
