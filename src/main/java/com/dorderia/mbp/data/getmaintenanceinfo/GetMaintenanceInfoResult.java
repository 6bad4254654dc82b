/*
 * Response wrapper that adds one GetMaintenanceInfoDetail to the fields inherited from
 * CommonResult.
 */
package com.dorderia.mbp.data.getmaintenanceinfo;

import com.dorderia.mbp.data.CommonResult;

public class GetMaintenanceInfoResult extends CommonResult {

    private GetMaintenanceInfoDetail detail;

    public GetMaintenanceInfoDetail getDetail() {
        return detail;
    }

    public void setDetail(GetMaintenanceInfoDetail detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        // Appends super.toString(), so whatever CommonResult's toString returns follows the
        // detail.
        return "GetMaintenanceInfoResult{" +
                "detail=" + detail +
                "} " + super.toString();
    }
}
