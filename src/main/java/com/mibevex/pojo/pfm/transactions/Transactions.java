/*
 * Gson model of one page of transaction results: the tallies in Counts, a pagingState string and
 * the list of Transaction items, each read from the JSON key of the same name.
 */
package com.mibevex.pojo.pfm.transactions;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Transactions {

	@SerializedName("counts")
	@Expose
	private Counts counts;
	
	@SerializedName("pagingState")
	@Expose
	private String pagingState;
	
	/**
	 * Starts as an empty ArrayList, so when the response omits the key the getter returns an empty
	 * list rather than null.
	 */
	@SerializedName("transactions")
	@Expose
	private List<Transaction> transactions = new ArrayList<Transaction>();

	public Counts getCounts() {
		return counts;
	}

	public String getPagingState() {
		return pagingState;
	}


	public List<Transaction> getTransactions() {
		return transactions;
	}


	public void setCounts(Counts counts) {
		this.counts = counts;
	}

	public void setPagingState(String pagingState) {
		this.pagingState = pagingState;
	}

	public void setTransactions(List<Transaction> transactions) {
		this.transactions = transactions;
	}
	
	
}
