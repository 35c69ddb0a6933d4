/*
 * Keeps three name-to-CategoryOrder maps and serves each one re-sorted by its order number; with
 * no @SerializedName, the JSON keys are the field names themselves. Each getter builds a fresh
 * TreeMap through sortedOnOrderMap, so callers see entries in ascending order. The stored
 * LinkedHashMap keeps its insertion order, and so does the JSON that Gson writes from these
 * fields.
 */
package com.mibevex.pojo.simulator.category;

import com.google.gson.annotations.Expose;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

public class CategoryTypesSims {

	@Expose
	private LinkedHashMap<String, CategoryOrder> account_types = new LinkedHashMap<String,CategoryOrder>();
	@Expose
	private LinkedHashMap<String, CategoryOrder> category_types = new LinkedHashMap<String,CategoryOrder>();
	@Expose
	private LinkedHashMap<String, CategoryOrder> category_types_sims = new LinkedHashMap<String,CategoryOrder>();

	// implement sort functions for above Map object
	private TreeMap<CategoryOrder, String> sortedOnOrderMap(Map<String,CategoryOrder> categoryOrderMap)
	{
		TreeMap<CategoryOrder, String> sortedMapOnOrder = new TreeMap<CategoryOrder, String>(
				new Comparator<CategoryOrder>() {
					@Override
					public int compare(CategoryOrder t1, CategoryOrder t2) {
						// A CategoryOrder with a null order throws NullPointerException here. Two
						// entries with equal order compare as one key, so only one survives, and
						// it holds the name iterated last.
						return t1.getOrder().compareTo(t2.getOrder());
					}
				}
				);
		for(Map.Entry<String, CategoryOrder> entry: categoryOrderMap.entrySet())
		{
			sortedMapOnOrder.put(entry.getValue(), entry.getKey());
		}
		return sortedMapOnOrder;
	}

	public TreeMap<CategoryOrder, String> getAccount_types() {
		return sortedOnOrderMap(account_types);
	}

	public TreeMap<CategoryOrder, String> getCategory_types() {
		return sortedOnOrderMap(category_types);
	}

	public TreeMap<CategoryOrder, String> getCategory_types_sims() {
		return sortedOnOrderMap(category_types_sims);
	}

	public void setAccount_types(LinkedHashMap<String, CategoryOrder> account_types) {
		this.account_types = account_types;
	}

	public void setCategory_types(LinkedHashMap<String, CategoryOrder> category_types) {
		this.category_types = category_types;
	}

	public void setCategory_types_sims(LinkedHashMap<String, CategoryOrder> category_types_sims) {
		this.category_types_sims = category_types_sims;
	}

}
