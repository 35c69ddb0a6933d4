/*
 * Describes one adjustable simulation input: a bureau and a name, a min/max range, a separate
 * slider min/max range, and a current value held as a long. Instances are filled through setters
 * or rebuilt from a Parcel, with the constructor and writeToParcel using one shared field order.
 */
package com.mibevex.cardItems;

import android.os.Parcel;
import android.os.Parcelable;

public class SimulatorParameter implements Parcelable
{
	public SimulatorParameter()
	{
	}
	
	/**
	 * Field order must match writeToParcel exactly; value is read with readLong, so changing its
	 * type on one side only misreads the stream.
	 */
	public SimulatorParameter(Parcel in)
	{
		bureau = in.readString();
		name = in.readString();
		minValue = in.readInt();
		maxValue = in.readInt();
		sliderMinValue = in.readInt();
		sliderMaxValue = in.readInt();
		value = in.readLong();
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}

	public String getBureau()
	{
		return bureau;
	}
	public int getMaxValue()
	{
		return maxValue;
	}
	public int getMinValue()
	{
		return minValue;
	}
	public String getName() 	
	{
		return name;
	}
	public int getSliderMaxValue()
	{
		return sliderMaxValue;
	}
	public int getSliderMinValue()
	{
		return sliderMinValue;
	}
	public long getValue()
	{
		return value;
	}
	public void setBureau(String bureau)
	{
		this.bureau = bureau;
	}
	public void setMaxValue(int maxValue)
	{
		this.maxValue = maxValue;
	}
	public void setMinValue(int minValue)
	{
		this.minValue = minValue;
	}
	public void setName(String name)
	{
		this.name = name;
	}
	public void setSliderMaxValue(int sliderMaxValue)
	{
		this.sliderMaxValue = sliderMaxValue;
	}
	public void setSliderMinValue(int sliderMinValue)
	{
		this.sliderMinValue = sliderMinValue;
	}
	public void setValue(long value)
	{
		this.value = value;
	}
	
	/**
	 * Mirrors the Parcel constructor's order; the four int bounds are written before the long
	 * value.
	 */
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(bureau);
		dest.writeString(name);
		dest.writeInt(minValue);
		dest.writeInt(maxValue);
		dest.writeInt(sliderMinValue);
		dest.writeInt(sliderMaxValue);
		dest.writeLong(value);
	}
	
	public static final Parcelable.Creator<SimulatorParameter> CREATOR
			= new Parcelable.Creator<SimulatorParameter>() {
		public SimulatorParameter createFromParcel(Parcel in) {
			return new SimulatorParameter(in);
		}

		public SimulatorParameter[] newArray(int size) {
			return new SimulatorParameter[size];
		}
	};

	private String name;
	private String bureau;
	
	/**
	 * Slider bounds are kept apart from minValue and maxValue, and value is not clamped to either
	 * range here.
	 */
	private int sliderMinValue;
	private int sliderMaxValue;
	
	private int minValue;
	private int maxValue;
	
	private long value;
}
