package com.dorderia.mbp.data.getportalconfigbyindustry;

/**
 * One card type a merchant issues.
 */
public class CardType {
    private String cardType;
    private String cardName;

    public String getCardType() {
        return cardType;
    }

    public String getCardName() {
        return cardName;
    }
}
