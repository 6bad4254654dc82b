/*
 * Holds a list of RuleArr entries behind a plain getter and setter, with no checks.
 */
package com.dorderia.mbp.data;

import java.util.List;

public class Rules {
	private List<RuleArr> ruleArr;

	public List<RuleArr> getRuleArr() {
		return ruleArr;
	}

	public void setRuleArr(List<RuleArr> ruleArr) {
		this.ruleArr = ruleArr;
	}

	@Override
	public String toString() {
		return "Rules [ruleArr=" + ruleArr + "]";
	}
}
