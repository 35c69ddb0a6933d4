/*
 * Copies an Event into a parcelable timeline entry, turning missing scores into 0 so they can be
 * stored as ints. compareTo orders entries by score alone, highest first, so a sorted list shows
 * the best-scoring events at the top. The Parcel constructor and writeToParcel share one field
 * order for passing entries between components.
 */
package com.mibevex.cardItems;

import android.os.Parcel;
import android.os.Parcelable;

import com.mibevex.pojo.events.Event;

public class TimelineEvents implements Parcelable, Comparable<TimelineEvents>
{
	public TimelineEvents(Event event)
	{
		title = event.getTitle();
		eventDate = event.getEventDate();
		// A null score or difference becomes 0 instead of failing when intValue is called, so such
		// events compare as if their score were 0.
		ficoScore = event.getFicoScore() != null ? event.getFicoScore().intValue() : 0;
		scoreDiff = event.getScoreDiff() != null ? event.getScoreDiff().intValue() : 0;
		datasource = event.getDatasource();
		namespace = event.getNamespace();
	}

	/**
	 * Orders by descending score: with this at 720 and o at 680 the result is -1, so this sorts
	 * first. Equal scores return 0 whatever the titles or dates, and a stable sort then keeps
	 * their original order.
	 */
	@Override
	public int compareTo(TimelineEvents o) {
		if (o.getFicoScore() > this.ficoScore)
			return 1;
		else if (o.getFicoScore() < this.ficoScore)
			return -1;

		return 0;
	}

	/**
	 * Reads in the same order writeToParcel writes; the two ints sit between eventDate and
	 * datasource.
	 */
	public TimelineEvents(Parcel in) {
		title = in.readString();
		eventDate = in.readString();
		ficoScore = in.readInt();
		scoreDiff = in.readInt();
		datasource = in.readString();
		namespace = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	public String getDatasource()
	{
		return datasource;
	}
	
	public String getEventDate()
	{
		return eventDate;
	}
	
	public int getFicoScore()
	{
		return ficoScore;
	}
	
	public String getNamespace()
	{
		return namespace;
	}
	
	public int getScoreDiff()
	{
		return scoreDiff;
	}
	
	public String getTitle()
	{
		return title;
	}
	
	public void setDatasource(String datasource)
	{
		this.datasource = datasource;
	}
	
	public void setEventDate(String eventDate)
	{
		this.eventDate = eventDate;
	}
	
	public void setFicoScore(int ficoScore)
	{
		this.ficoScore = ficoScore;
	}
	
	public void setNamespace(String namespace)
	{
		this.namespace = namespace;
	}
	
	public void setScoreDiff(int scoreDiff)
	{
		this.scoreDiff = scoreDiff;
	}
	
	public void setTitle(String title)
	{
		this.title = title;
	}
	
	/**
	 * Must stay in step with the Parcel constructor's order.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeString(eventDate);
		dest.writeInt(ficoScore);
		dest.writeInt(scoreDiff);
		dest.writeString(datasource);
		dest.writeString(namespace);
	}
	
	public static final Parcelable.Creator<TimelineEvents> CREATOR
			= new Parcelable.Creator<TimelineEvents>() {
		public TimelineEvents createFromParcel(Parcel in) {
			return new TimelineEvents(in);
		}

		public TimelineEvents[] newArray(int size) {
			return new TimelineEvents[size];
		}
	};
	
	private String title;
	private String eventDate;
	private String datasource;
	private String namespace;
	
	private int ficoScore;
	private int scoreDiff;
}
