/*
 * Plain bean for one district entry. It holds a description, a numeric id and an isBottom flag,
 * and toString prints all three.
 */
package com.dorderia.mbp.data.getbranchdistrict;

public class Result {
    private String districtDesc;
    private int    districtId;
    /**
     * The flag is an int rather than a boolean, so any integer is stored as given; no range is
     * enforced here.
     */
    private int    isBottom;

    public String getDistrictDesc() {
        return districtDesc;
    }

    public void setDistrictDesc(String districtDesc) {
        this.districtDesc = districtDesc;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public int getIsBottom() {
        return isBottom;
    }

    public void setIsBottom(int isBottom) {
        this.isBottom = isBottom;
    }

    @Override
    public String toString() {
        return "Result [districtDesc=" + districtDesc + ", districtId=" + districtId + ", isBottom=" + isBottom + "]";
    }

}
