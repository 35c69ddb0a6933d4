/*
 * Top-level Gson model that groups three lists: the "other_scores" entries as OtherScore, the
 * products as Product and the "latest" entries as Latest.
 */
package com.mibevex.pojo.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductResponse {
	/**
	 * otherScores begins as an empty list, so it is empty rather than null when its key is absent,
	 * whereas products and latest start null; products binds to "products" by its field name.
	 */
	@SerializedName("other_scores")
	@Expose
	private List<OtherScore> otherScores = new ArrayList<OtherScore>();
	@Expose
	private List<Product> products = null;
	@SerializedName("latest")
	@Expose
	private List<Latest> latest = null;

	public List<Latest> getLatest() {
		return latest;
	}

	public List<OtherScore> getOtherScores() {
		return otherScores;
	}

	public List<Product> getProducts() {
		return products;
	}

	public void setLatest(List<Latest> latest) {
		this.latest = latest;
	}

	public void setOtherScores(List<OtherScore> otherScores) {
		this.otherScores = otherScores;
	}

	public void setProducts(List<Product> products) {
		this.products = products;
	}

}
