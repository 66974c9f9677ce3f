/*
 * Mutable bean for one payment record of a user: type, date, amount, way, running number, state,
 * outTradeNo, alipayS, add time and operater. Every field is private with a plain getter and
 * setter and no checks, so any field may be null until it is set.
 */
package com.zalravan.model;

import java.math.BigDecimal;
import java.util.Date;

public class CkuUserPayList {
    private String userId;
    private String moneyType;
    private Date moneyDate;
    /**
     * Kept as BigDecimal so sums and comparisons of money avoid binary floating-point rounding.
     */
    private BigDecimal moneyAmount;
    private String moneyWay;
    private String runningNumber;
    private String payState;
    private String outTradeNo;
    private String alipayS;
    private Date addTime;
    private String operater;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public Date getMoneyDate() {
        return moneyDate;
    }

    public void setMoneyDate(Date moneyDate) {
        this.moneyDate = moneyDate;
    }

    public BigDecimal getMoneyAmount() {
        return moneyAmount;
    }

    /**
     * The value is stored as given; no scale, sign or null check is applied.
     */
    public void setMoneyAmount(BigDecimal moneyAmount) {
        this.moneyAmount = moneyAmount;
    }

    public String getMoneyWay() {
        return moneyWay;
    }

    public void setMoneyWay(String moneyWay) {
        this.moneyWay = moneyWay;
    }

    public String getRunningNumber() {
        return runningNumber;
    }

    public void setRunningNumber(String runningNumber) {
        this.runningNumber = runningNumber;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getAlipayS() {
        return alipayS;
    }

    public void setAlipayS(String alipayS) {
        this.alipayS = alipayS;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public String getOperater() {
        return operater;
    }

    public void setOperater(String operater) {
        this.operater = operater;
    }
}
