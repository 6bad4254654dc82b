/*
 * Holds the list of MerchantCardType entries for one response.
 */
package com.dorderia.mbp.data.getportalconfigbyindustry;

import java.util.List;

public class GetPortalConfigByIndustryDetail {
    private List<MerchantCardType> merchantCardType;

    /**
     * JavaBeans introspection derives the property name merchantCardTypes from these accessors,
     * not the singular field name merchantCardType.
     */
    public List<MerchantCardType> getMerchantCardTypes() {
        return merchantCardType;
    }

    public void setMerchantCardTypes(List<MerchantCardType> merchantCardType) {
        this.merchantCardType = merchantCardType;
    }

    @Override
    public String toString() {
        return "GetPortalConfigByIndustryDetail [merchantCardType=" + merchantCardType + "]";
    }

}
