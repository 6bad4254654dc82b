/*
 * Request body naming the merchant, the language and the districts whose branches are wanted. The
 * array is kept by reference, so later changes to it show in the request.
 */
package com.dorderia.mbp.data.getbranchesbydistrictid;

/**
 * JSON body of the branch lookup by districts.
 */
public class GetBranchesByDistrictIdMessage {
    private int merchantId;
    private int languageId;
    private int[] districtId;

    public GetBranchesByDistrictIdMessage(int merchantId, int languageId, int[] districtId) {
        this.merchantId = merchantId;
        this.languageId = languageId;
        this.districtId = districtId;
    }
}
