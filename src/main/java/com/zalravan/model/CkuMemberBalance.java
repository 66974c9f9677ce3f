/*
 * Holds a money amount as a String, so callers must parse it before doing arithmetic.
 */
package com.zalravan.model;

public class CkuMemberBalance {
    private String moneyAmount;

    public String getMoneyAmount() {
        return moneyAmount;
    }

    public void setMoneyAmount(String moneyAmount) {
        this.moneyAmount = moneyAmount;
    }
}
