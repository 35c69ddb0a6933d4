/*
 * Mutable holder for one computed loan result: APR, a monthly payment and a second payment figure,
 * term, principal, loan name and type, a credit score and a second score, and a too-low flag.
 * Unlike the other types in this package it has no Gson annotations and is not Serializable, so
 * only its setters fill it.
 */
package com.mibevex.pojo.informa;

public class InformaSummary {
    private double apr;
    /**
     * These are boxed Longs, so both payments start as null rather than zero. Unboxing either one
     * before its setter has run throws NullPointerException.
     */
    private Long monthlyPayment, betterMonthlyPayent;
    /**
     * The getter is isTooLow() and the setter is setTooLow(), so bean-style tools see the property
     * as "tooLow".
     */
    private boolean isTooLow;
    private int termMonths;
    private String loanName, loanType;
    /**
     * These primitive ints default to 0 until set, so an unset score looks the same as a real
     * zero.
     */
    private int principal, creditScore, betterCreditScore;

    public double getApr() {
        return apr;
    }

    public int getBetterCreditScore() {
        return betterCreditScore;
    }

    public Long getBetterMonthlyPayent() {
        return betterMonthlyPayent;
    }

    public int getCreditScore() {
        return creditScore;
    }

    public String getLoanName() {
        return loanName;
    }

    public String getLoanType() {
        return loanType;
    }

    public Long getMonthlyPayment() {
        return monthlyPayment;
    }

    public int getPrincipal() {
        return principal;
    }

    public int getTermMonths() {
        return termMonths;
    }
    public boolean isTooLow() {
        return isTooLow;
    }

    public void setApr(double apr) {
        this.apr = apr;
    }

    public void setBetterCreditScore(int betterCreditScore) {
        this.betterCreditScore = betterCreditScore;
    }

    public void setBetterMonthlyPayent(Long betterMonthlyPayent) {
        this.betterMonthlyPayent = betterMonthlyPayent;
    }

    public void setCreditScore(int creditScore) {
        this.creditScore = creditScore;
    }

    public void setLoanName(String loanName) {
        this.loanName = loanName;
    }

    public void setLoanType(String loanType) {
        this.loanType = loanType;
    }

    public void setMonthlyPayment(Long monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
    }

    public void setPrincipal(int principal) {
        this.principal = principal;
    }

    public void setTermMonths(int termMonths) {
        this.termMonths = termMonths;
    }
    public void setTooLow(boolean tooLow) {
        this.isTooLow = tooLow;
    }

}
