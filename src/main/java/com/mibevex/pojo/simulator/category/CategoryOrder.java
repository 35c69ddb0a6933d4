package com.mibevex.pojo.simulator.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Value in the category maps. Only order is used for sorting, and a null order makes that sort
 * throw.
 */
public class CategoryOrder {

	@Expose
	@SerializedName("category")
	private String category;
	/**
	 * Boxed, so a missing "order" key stays null.
	 */
	@Expose
	@SerializedName("order")
	private Integer order;

	/**
	 * 
	 * @return
	 *     The category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * 
	 * @return
	 *     The order
	 */
	public Integer getOrder() {
		return order;
	}

	/**
	 * 
	 * @param category
	 *     The category
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * 
	 * @param order
	 *     The order
	 */
	public void setOrder(Integer order) {
		this.order = order;
	}

}
