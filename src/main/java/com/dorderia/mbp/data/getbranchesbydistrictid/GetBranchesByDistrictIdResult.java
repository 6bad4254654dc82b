/*
 * Response wrapper holding the status fields inherited from CommonResult and one APIResult payload
 * from the same package; toString prints both.
 */
package com.dorderia.mbp.data.getbranchesbydistrictid;

import com.dorderia.mbp.data.CommonResult;

public class GetBranchesByDistrictIdResult extends CommonResult {

    private APIResult APIResult;

    public APIResult getAPIResult() {
        return APIResult;
    }

    public void setAPIResult(APIResult APIResult) {
        this.APIResult = APIResult;
    }

    @Override
    public String toString() {
        return "GetBranchesByDistrictIdResult [APIResult=" + APIResult + ", summary=" + summary + ", returnCode=" + returnCode + ", returnErr=" + returnErr + "]";
    }

}
