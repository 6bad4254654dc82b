/*
 * Response wrapper that adds one GetNewsDetail to the status fields inherited from CommonResult,
 * and prints all of them in toString.
 */
package com.dorderia.mbp.data.getnews;

import com.dorderia.mbp.data.CommonResult;

public class GetNewsResult extends CommonResult {

    private GetNewsDetail detail;

    public GetNewsDetail getDetail() {
        return detail;
    }

    public void setDetail(GetNewsDetail detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "GetNewsResult [detail=" + detail + ", summary=" + summary + ", returnCode=" + returnCode + ", returnErr=" + returnErr + "]";
    }

}
