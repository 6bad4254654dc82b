/*
 * Holds one branch, and the district it belongs to, as parsed from the branch lookup.
 */
package com.dorderia.mbp.data.getbranchesbydistrictid;

/**
 * One branch of a district. A branch without coordinates has null branchLat and branchLng.
 */
public class Result {
    private int    districtId;
    private String branchName;
    private String branchFullAddress;
    private String tel;
    private String openingHour;
    /**
     * Boxed Double, so a missing coordinate stays null instead of turning into 0.0.
     */
    private Double branchLat;
    private Double branchLng;

    public int getDistrictId() {
        return districtId;
    }

    public String getBranchName() {
        return branchName;
    }

    public String getBranchFullAddress() {
        return branchFullAddress;
    }

    public String getTel() {
        return tel;
    }

    public String getOpeningHour() {
        return openingHour;
    }

    public Double getBranchLat() {
        return branchLat;
    }

    public Double getBranchLng() {
        return branchLng;
    }

    /**
     * Both coordinates must be present. A branch with only a latitude counts as having no
     * location.
     */
    public boolean hasGeoCode() {
        return branchLat != null && branchLng != null;
    }
}
