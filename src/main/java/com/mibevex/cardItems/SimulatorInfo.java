/*
 * Holds one simulation result (name, title, explanation, a low/high simulated score, a rating, two
 * codes and an array of parameters) so it can be passed between Android components as a Parcel.
 * Objects are built either empty and filled through the setters, or rebuilt from a Parcel by
 * CREATOR through the Parcel constructor. writeToParcel and the Parcel constructor share one fixed
 * field order, so the two must be changed together.
 */
package com.mibevex.cardItems;

import android.os.Parcel;
import android.os.Parcelable;

public class SimulatorInfo implements Parcelable
{
	public SimulatorInfo()
	{
	}
	
	/**
	 * Reads each field in exactly the order writeToParcel writes it; swapping two reads, for
	 * example low and high, silently swaps their values, and inserting a field on one side only
	 * shifts every later value.
	 */
	public SimulatorInfo(Parcel in)
	{
		actionCode = in.readString();
		simulatedScoreLow = in.readInt();
		simulatedScoreHigh = in.readInt();
		simulationName = in.readString();
		simulationTitle = in.readString();
		simulationExplanation = in.readString();
		scoreRating = in.readString();
		exlusionCode = in.readString();

		// SimulatorParameter's class loader lets the reader resolve the element class; the array
		// comes back typed as Parcelable[], so elements must be cast to reach their getters.
		simulatorParameters = in.readParcelableArray(SimulatorParameter.class.getClassLoader());
	}
	
	@Override
	public int describeContents()
	{
		// Zero means the parcelled content carries no file descriptors.
		return 0;
	}
	
	public String getActionCode()
	{
		return actionCode;
	}
	public String getExlusionCode()
	{
		return exlusionCode;
	}
	public String getScoreRating()
	{
		return scoreRating;
	}
	public int getSimulatedScoreHigh()
	{
		return simulatedScoreHigh;
	}
	public int getSimulatedScoreLow()
	{
		return simulatedScoreLow;
	}
	public String getSimulationExplanation()
	{
		return simulationExplanation;
	}
	public String getSimulationName()
	{
		return simulationName;
	}
	public String getSimulationTitle()
	{
		return simulationTitle;
	}
	/**
	 * Hands out the stored array itself, so changes to its elements are seen by this object.
	 */
	public Parcelable[] getSimulatorParameters()
	{
		return simulatorParameters;
	}
	public void setActionCode(String actionCode)
	{
		this.actionCode = actionCode;
	}
	public void setExlusionCode(String exlusionCode)
	{
		this.exlusionCode = exlusionCode;
	}
	public void setScoreRating(String scoreRating)
	{
		this.scoreRating = scoreRating;
	}
	public void setSimulatedScoreHigh(int simulatedScoreHigh)
	{
		this.simulatedScoreHigh = simulatedScoreHigh;
	}
	public void setSimulatedScoreLow(int simulatedScoreLow)
	{
		this.simulatedScoreLow = simulatedScoreLow;
	}
	public void setSimulationExplanation(String simulationExplanation)
	{
		this.simulationExplanation = simulationExplanation;
	}
	public void setSimulationName(String simulationName)
	{
		this.simulationName = simulationName;
	}
	public void setSimulationTitle(String simulationTitle)
	{
		this.simulationTitle = simulationTitle;
	}
	public void setSimulatorParameters(Parcelable[] simulatorParameters)
	{
		this.simulatorParameters = simulatorParameters;
	}

	/**
	 * The write order here is the contract the Parcel constructor reads back.
	 */
	@Override public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(actionCode);
		dest.writeInt(simulatedScoreLow);
		dest.writeInt(simulatedScoreHigh);
		dest.writeString(simulationName);
		dest.writeString(simulationTitle);
		dest.writeString(simulationExplanation);
		dest.writeString(scoreRating);
		dest.writeString(exlusionCode);

		// Always written (a null array is stored as a marker) so the reader stays in step
		dest.writeParcelableArray(simulatorParameters, 1);
	}

	/**
	 * Android looks up this static field by name to rebuild instances, and it delegates to the
	 * Parcel constructor.
	 */
	public static final Parcelable.Creator<SimulatorInfo> CREATOR
			= new Parcelable.Creator<SimulatorInfo>() {
		public SimulatorInfo createFromParcel(Parcel in) {
			return new SimulatorInfo(in);
		}

		public SimulatorInfo[] newArray(int size) {
			return new SimulatorInfo[size];
		}
	};
	
	private Parcelable[] simulatorParameters;
	
	private String simulationName;
	private String simulationTitle;
	private String simulationExplanation;
	private String scoreRating;
	private String actionCode;
	private String exlusionCode;
	
	/**
	 * Bounds of the simulated score; nothing here checks that low is not above high.
	 */
	private int simulatedScoreLow;
	private int simulatedScoreHigh;

}
