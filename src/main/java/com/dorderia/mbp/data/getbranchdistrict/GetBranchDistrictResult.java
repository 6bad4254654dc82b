/*
 * Response wrapper that carries the status fields inherited from CommonResult plus one APIResult
 * payload, and prints both through toString.
 */
package com.dorderia.mbp.data.getbranchdistrict;

import com.dorderia.mbp.data.CommonResult;

public class GetBranchDistrictResult extends CommonResult {

    /**
     * The field has the same name as its type APIResult; where an expression is expected inside
     * this class, the name means the field.
     */
    private APIResult APIResult;

    public APIResult getAPIResult() {
        return APIResult;
    }

    public void setAPIResult(APIResult APIResult) {
        this.APIResult = APIResult;
    }

    @Override
    public String toString() {
        return "GetBranchDistrictResult [APIResult=" + APIResult + ", summary=" + summary + ", returnCode=" + returnCode + ", returnErr=" + returnErr + "]";
    }

}
