package com.dorderia.mbp.data;

/**
 * One price rule of a product: the price with its currency, a note, the deposit an online order takes
 * and the stock left.
 */
public class RuleArr {
	private int ruleId;
	private String cashUnitName;
	private double cash;
	private String appendix;
	private double deposit;
	private int stock;

	public int getRuleId() {
		return ruleId;
	}

	public String getCashUnitName() {
		return cashUnitName;
	}

	public double getCash() {
		return cash;
	}

	public String getAppendix() {
		return appendix;
	}

	public double getDeposit() {
		return deposit;
	}

	public int getStock() {
		return stock;
	}
}
