/*
 * Carries the merchant and language ids that are sent as the body of the district lookup.
 */
package com.dorderia.mbp.data.getbranchdistrict;

/**
 * JSON body of the district lookup.
 */
public class GetBranchDistrictMessage {
    private int merchantId;
    private int languageId;

    public GetBranchDistrictMessage(int merchantId, int languageId) {
        this.merchantId = merchantId;
        this.languageId = languageId;
    }
}
