/*
 * The card number and card type of one membership, read through getters after parsing.
 */
package com.dorderia.mbp.data.getmemberinfobyid;

/**
 * The card of a membership.
 */
public class Cards {
    private String cardNo;
    private String cardType;

    public String getCardNo() {
        return cardNo;
    }

    public String getCardType() {
        return cardType;
    }
}
