package com.mibevex.pojo.events;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EventsTimeline {

	@Expose
	@SerializedName("warning_code")
	private String warningCode;
	/**
	 * The list starts empty, so a response with no "events" key still gives a non-null list. An
	 * explicit JSON null, or a call to setEvents(null), leaves it null.
	 */
	@Expose
	private List<Event> events = new ArrayList<Event>();

	/**
	 * @return the events
	 */
	public List<Event> getEvents() {
		return events;
	}

	/**
	 * @return the warningCode
	 */
	public String getWarningCode() {
		return warningCode;
	}

	/**
	 * @param events the events to set
	 */
	public void setEvents(List<Event> events) {
		this.events = events;
	}

	/**
	 * @param warningCode the warningCode to set
	 */
	public void setWarningCode(String warningCode) {
		this.warningCode = warningCode;
	}

}
