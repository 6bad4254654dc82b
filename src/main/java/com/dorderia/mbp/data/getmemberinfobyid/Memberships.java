/*
 * Bean for one membership. It holds a Cards object, a grading string, an int id and an int point
 * total, with a toString that prints all four.
 */
package com.dorderia.mbp.data.getmemberinfobyid;

public class Memberships {
    /**
     * Holds a single Cards object, not a collection.
     */
    private Cards  cards;
    /**
     * The grading is free text, and no set of allowed values is checked here.
     */
    private String grading;
    private int    membershipId;
    /**
     * No bound is applied, so negative or zero points are stored as given.
     */
    private int    point;

    public Cards getCards() {
        return cards;
    }

    public void setCards(Cards cards) {
        this.cards = cards;
    }

    public String getGrading() {
        return grading;
    }

    public void setGrading(String grading) {
        this.grading = grading;
    }

    public int getMembershipId() {
        return membershipId;
    }

    public void setMembershipId(int membershipId) {
        this.membershipId = membershipId;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    @Override
    public String toString() {
        return "Memberships[cards=" + cards + ", grading=" + grading + ", membershipId=" + membershipId + ", point="
                + point + "]";
    }

}
