/*
 * Describes one simulator entry: two codes, a display label, two UI switches and an optional array
 * of parameter objects, sent between Android components through a Parcel. writeToParcel writes the
 * six values in the same order the Parcel constructor reads them, and booleans are stored as 1/0
 * ints.
 */
package com.mibevex.cardItems;

import android.os.Parcel;
import android.os.Parcelable;

public class AvailableSimulatorInfo implements Parcelable {

	private String actionCode;
	
	private String accountType;
	private String displayAccountType;
	private boolean showRemove;
	private boolean showExpandable;
	
	/**
	 * Can be null, and writeToParcel handles that case separately.
	 */
	private Parcelable[] simulatorParameters;
	
	public static final Parcelable.Creator<AvailableSimulatorInfo> CREATOR = new Parcelable.Creator<AvailableSimulatorInfo>() {
        public AvailableSimulatorInfo createFromParcel(Parcel in) {
            return new AvailableSimulatorInfo(in);
        }

        public AvailableSimulatorInfo[] newArray(int size) {
            return new AvailableSimulatorInfo[size];
        }
    };
    
	public String getAccountType() {
		return accountType;
	}
	public String getActionCode() {
		return actionCode;
	}
	public String getDisplayAccountType() {
		return displayAccountType;
	}
	public Parcelable[] getSimulatorParameters() {
		return simulatorParameters;
	}
	public boolean isShowExpandable() {
		return showExpandable;
	}
	public boolean isShowRemove() {
		return showRemove;
	}
	public void setAccountType(String accountType) {
		this.accountType = accountType;
	}
	public void setActionCode(String actionCode) {
		this.actionCode = actionCode;
	}
	public void setDisplayAccountType(String displayAccountType) {
		this.displayAccountType = displayAccountType;
	}
	public void setShowExpandable(boolean showExpandable) {
		this.showExpandable = showExpandable;
	}
	public void setShowRemove(boolean showRemove) {
		this.showRemove = showRemove;
	}
	public void setSimulatorParameters(Parcelable[] simulatorParameters) {
		this.simulatorParameters = simulatorParameters;
	}
	
	/**
	 * All strings and the array stay null and both switches false until the setters run.
	 */
	public AvailableSimulatorInfo(){};
	
    /**
     * The read order must match writeToParcel exactly, because the Parcel carries no field names.
     */
    public AvailableSimulatorInfo(Parcel in){
    	actionCode = in.readString();
    	accountType = in.readString();
    	displayAccountType = in.readString();
    	showRemove = (in.readInt()==1);
    	showExpandable = (in.readInt()==1);
    	// readParcelableArray returns null when it reads a negative length, which restores a null
    	// array written as -1.
    	simulatorParameters = in.readParcelableArray(SimulatorParameter.class.getClassLoader());
    }
    
    @Override
	public int describeContents() {
		return 0;
	}
    
	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		parcel.writeString(actionCode);		
		parcel.writeString(accountType);		
		parcel.writeString(displayAccountType);	
		parcel.writeInt(showRemove?1:0);
		parcel.writeInt(showExpandable?1:0);
		// When the array is null, -1 is written where the length would go, so the reading side
		// gets null back instead of an empty array.
		if(simulatorParameters != null)
			parcel.writeParcelableArray(simulatorParameters, 1);		
		else
			parcel.writeInt(-1);
	}

}
