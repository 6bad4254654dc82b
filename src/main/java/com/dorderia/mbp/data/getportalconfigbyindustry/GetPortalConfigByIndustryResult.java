/*
 * Response wrapper that adds one GetPortalConfigByIndustryDetail to the summary, return code and
 * error inherited from CommonResult, and prints all of them in toString.
 */
package com.dorderia.mbp.data.getportalconfigbyindustry;

import com.dorderia.mbp.data.CommonResult;

public class GetPortalConfigByIndustryResult extends CommonResult {
    /**
     * Holds the simple class name, "GetPortalConfigByIndustryResult".
     */
    public static final String       TAG = GetPortalConfigByIndustryResult.class.getSimpleName();

    private GetPortalConfigByIndustryDetail detail;

    public GetPortalConfigByIndustryDetail getDetail() {
        return detail;
    }

    public void setDetail(GetPortalConfigByIndustryDetail detail) {
        this.detail = detail;
    }

    @Override
    public String toString() {
        return "GetPortalConfigByIndustryResult [detail=" + detail + ", summary=" + summary + ", returnCode=" + returnCode + ", returnErr=" + returnErr + "]";
    }

}
