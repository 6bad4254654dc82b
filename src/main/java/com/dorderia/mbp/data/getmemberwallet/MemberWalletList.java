package com.dorderia.mbp.data.getmemberwallet;

/**
 * One entry of a member's wallet.
 */
public class MemberWalletList {
    private String name;
    private int balance;

    public String getName() {
        return name;
    }

    public int getBalance() {
        return balance;
    }
}
