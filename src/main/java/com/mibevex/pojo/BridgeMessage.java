/*
 * Holds one message decoded from JSON by Gson: several flags, a few strings, an integer height and
 * a free-form marketingEvent map, each reached through plain accessors with no checks. The
 * booleans and height are primitives, so a missing key reads as false or 0, the same as an
 * explicit false or 0, while missing String fields stay null.
 */
package com.mibevex.pojo;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class BridgeMessage {

	@Expose
	private boolean closeView;
	@Expose
	private String closePromoView;
	@Expose
	private String closeBanner;
	@Expose
	private boolean refreshScores;
	@Expose
	private boolean refreshApp;
	@Expose
	private boolean showReportTab;
	/**
	 * Stored exactly as decoded; no range is enforced, so zero or negative values pass through
	 * unchanged.
	 */
	@Expose
	private int height;
	@Expose
	private String ticket;
	@Expose
	private boolean gobViewed;
	@Expose
	private boolean showDone;
	@Expose
	private String username;
	@Expose
	private String title;
	/**
	 * Starts as an empty HashMap so a message without this key still yields a non-null map; since
	 * values are typed Object, Gson fills them with its generic types, such as Double for numbers
	 * and maps for nested objects.
	 */
	@Expose
	@SerializedName("marketingEvent")
	private Map<String, Object> marketingEvent = new HashMap<String, Object>();

	public String getCloseBanner() {
		return closeBanner;
	}

	public String getClosePromoView() {
		return closePromoView;
	}

	public int getHeight() {
		return height;
	}

	/**
	 * Returns the stored map itself, so changes the caller makes show up in this message.
	 */
	public Map<String, Object> getMarketingEvent() {
		return marketingEvent;
	}

	public String getTicket() {
		return ticket;
	}

	public String getTitle() {
		return title;
	}

	public String getUsername() {
		return username;
	}

	public boolean isCloseView() {
		return closeView;
	}

	public boolean isGobViewed() {
		return gobViewed;
	}

	public boolean isRefreshApp() {
		return refreshApp;
	}

	public boolean isRefreshScores() {
		return refreshScores;
	}

	public boolean isShowDone() {
		return showDone;
	}

	public boolean isShowReportTab() {
		return showReportTab;
	}

	public void setCloseBanner(String closeBanner) {
		this.closeBanner = closeBanner;
	}

	public void setClosePromoView(String closePromoView) {
		this.closePromoView = closePromoView;
	}

	public void setCloseView(boolean closeView) {
		this.closeView = closeView;
	}

	public void setGobViewed(boolean gobViewed) {
		this.gobViewed = gobViewed;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Stores the reference as given; passing null makes getMarketingEvent return null instead of
	 * the empty default.
	 */
	public void setMarketingEvent(Map<String, Object> marketingEvent) {
		this.marketingEvent = marketingEvent;
	}

	public void setRefreshApp(boolean refreshApp) {
		this.refreshApp = refreshApp;
	}

	public void setRefreshScores(boolean refreshScores) {
		this.refreshScores = refreshScores;
	}

	public void setShowDone(boolean showDone) {
		this.showDone = showDone;
	}

	public void setShowReportTab(boolean showReportTab) {
		this.showReportTab = showReportTab;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUsername(String username) {
		this.username = username;
	}

}
