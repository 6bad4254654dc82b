/*
 * Bean for one branch location, made of an int id and a longitude/latitude pair held as doubles,
 * with a toString that prints all three.
 */
package com.dorderia.mbp.data.getbranchlist;

public class Listing {
    private int    branchId;
    /**
     * Longitude is declared and printed before latitude, so read the labels in toString rather
     * than assuming a lat,lng order.
     */
    private double branchLng;
    private double branchLat;

    public int getBranchId() {
        return branchId;
    }

    public void setBranchId(int branchId) {
        this.branchId = branchId;
    }

    public double getBranchLng() {
        return branchLng;
    }

    public void setBranchLng(double branchLng) {
        this.branchLng = branchLng;
    }

    public double getBranchLat() {
        return branchLat;
    }

    public void setBranchLat(double branchLat) {
        this.branchLat = branchLat;
    }

    @Override
    public String toString() {
        return "Listing[ branchId=" + branchId + ", branchLng=" + branchLng + ", branchLat=" + branchLat + "]";
    }
}
