/*
 * Holds a set of alert preferences (on/off switches, numeric thresholds, contact strings and an
 * array of nested Parcelable entries) and moves them between Android components through a Parcel.
 * Callers either build one with the no-argument constructor and setters, or get one back from
 * CREATOR, which calls the Parcel constructor. writeToParcel and the Parcel constructor must
 * handle the same 28 values in the same order, because a Parcel carries no field names and each
 * read simply takes the next value. Booleans are stored as ints, so both sides also have to agree
 * on that encoding.
 */
package com.mibevex.cardItems;

import android.os.Parcel;
import android.os.Parcelable;

public class AlertSettingInfo implements Parcelable {

	private boolean target_score_alerts_enabled;
	private String rate_band_change_type;
	private String wireless_phone;
	private boolean wireless_phone_verified;
	private boolean inactive_months_threshold_enabled;
	private boolean wireless_alerts_enabled;
	private int target_score;
	private String wireless_carrier;
	private int balance_change_amount;
	private int balance_change_percentage;
	private boolean balance_change_amount_enabled;
	private boolean balance_change_percentage_enabled;
	private int inactive_months_threshold;
	private String email_address;
	private int largeTransactionWarningTransactionAmountThreshold;
	private boolean creditLimitWarningEnabled;
	private int creditLimitWarningCreditLimitThreshold;
	private int overdraftProtectionWarningThresholdAmount;
	private boolean largeTransactionWarningEnabled;
	private boolean overdraftProtectionWarningEnabled;
	private int upcomingBillDaysAdvance;
	private boolean upcomingBillEnabled;
	private boolean new_activity_enabled;
	private int new_activity_days;
	private boolean duplicate_transactions_enabled;
	private boolean new_merchant_location_enabled;
	private boolean spending_categories_enabled;
	/**
	 * Declared as a plain Parcelable array, so the setter accepts elements of any Parcelable type;
	 * the Parcel constructor loads them with the SpendingCategories class loader.
	 */
	private Parcelable[] spendingCategories;
	
	
	
	
	
	/**
	 * Leaves every boolean false, every int 0, and every String and the array null until the
	 * setters are called.
	 */
	public AlertSettingInfo() {}
	
    /**
     * Reads values strictly in the order writeToParcel wrote them. For example, target_score is
     * the seventh value, after one int flag, two strings and three more int flags. Inserting or
     * dropping a read anywhere shifts every later field onto the wrong value.
     */
    public AlertSettingInfo(Parcel in){
    	// Booleans arrive as ints, and only an exact 1 becomes true, so 0 or any other value reads
    	// as false.
    	target_score_alerts_enabled = (in.readInt()==1);
    	// String fields come back null when null was written, so readers of these getters must
    	// allow for null.
    	rate_band_change_type = in.readString();
    	wireless_phone = in.readString();
    	wireless_phone_verified = (in.readInt()==1);
    	inactive_months_threshold_enabled = (in.readInt()==1);
    	wireless_alerts_enabled = (in.readInt()==1);
    	target_score = in.readInt();
    	wireless_carrier = in.readString();
    	balance_change_amount = in.readInt();
    	balance_change_percentage = in.readInt();
    	balance_change_amount_enabled = (in.readInt()==1);
    	balance_change_percentage_enabled = (in.readInt()==1);
    	inactive_months_threshold = in.readInt();
    	email_address = in.readString();
    	largeTransactionWarningTransactionAmountThreshold = in.readInt();
    	creditLimitWarningEnabled = (in.readInt()==1);
    	creditLimitWarningCreditLimitThreshold = in.readInt();
    	overdraftProtectionWarningThresholdAmount = in.readInt();
    	largeTransactionWarningEnabled = (in.readInt()==1);
    	overdraftProtectionWarningEnabled = (in.readInt()==1);
    	upcomingBillDaysAdvance = in.readInt();
    	upcomingBillEnabled = (in.readInt()==1);
    	new_activity_enabled = (in.readInt()==1);
    	new_activity_days = in.readInt();
    	duplicate_transactions_enabled = (in.readInt()==1);
    	new_merchant_location_enabled = (in.readInt()==1);
    	spending_categories_enabled = (in.readInt()==1);
    	// The class loader lets the Parcel find each element's class by the name written before
    	// it, so the elements can be rebuilt through their CREATOR.
    	spendingCategories = in.readParcelableArray(SpendingCategories.class.getClassLoader());
    }
	
	@Override
	public int describeContents() {
		return 0;
	}
	
    /**
     * Android finds this public static final field by its name, CREATOR, when it rebuilds the
     * object from a Parcel, so the field must keep that name.
     */
    public static final Parcelable.Creator<AlertSettingInfo> CREATOR = new Parcelable.Creator<AlertSettingInfo>() {
        public AlertSettingInfo createFromParcel(Parcel in) {
            return new AlertSettingInfo(in);
        }

        // Returns an array whose slots are all null; the framework fills it.
        public AlertSettingInfo[] newArray(int size) {
            return new AlertSettingInfo[size];
        }
    };

	public int getBalance_change_amount() {
		return balance_change_amount;
	}

	public int getBalance_change_percentage() {
		return balance_change_percentage;
	}

	public int getCreditLimitWarningCreditLimitThreshold() {
		return creditLimitWarningCreditLimitThreshold;
	}

	public String getEmail_address() {
		return email_address;
	}

	public int getInactive_months_threshold() {
		return inactive_months_threshold;
	}

	public int getLargeTransactionWarningTransactionAmountThreshold() {
		return largeTransactionWarningTransactionAmountThreshold;
	}

	public int getNew_activity_days() {
		return new_activity_days;
	}

	public int getOverdraftProtectionWarningThresholdAmount() {
		return overdraftProtectionWarningThresholdAmount;
	}

	public String getRate_band_change_type() {
		return rate_band_change_type;
	}


	public int getTarget_score() {
		return target_score;
	}

	public int getUpcomingBillDaysAdvance() {
		return upcomingBillDaysAdvance;
	}

	public String getWireless_carrier() {
		return wireless_carrier;
	}

	public String getWireless_phone() {
		return wireless_phone;
	}

	public boolean isBalance_change_amount_enabled() {
		return balance_change_amount_enabled;
	}

	public boolean isBalance_change_percentage_enabled() {
		return balance_change_percentage_enabled;
	}

	public boolean isCreditLimitWarningEnabled() {
		return creditLimitWarningEnabled;
	}

	public boolean isDuplicate_transactions_enabled() {
		return duplicate_transactions_enabled;
	}

	public boolean isInactive_months_threshold_enabled() {
		return inactive_months_threshold_enabled;
	}

	public boolean isLargeTransactionWarningEnabled() {
		return largeTransactionWarningEnabled;
	}

	public boolean isNew_activity_enabled() {
		return new_activity_enabled;
	}

	public boolean isNew_merchant_location_enabled() {
		return new_merchant_location_enabled;
	}

	public boolean isOverdraftProtectionWarningEnabled() {
		return overdraftProtectionWarningEnabled;
	}

	public boolean isSpending_categories_enabled() {
		return spending_categories_enabled;
	}

	public boolean isTarget_score_alerts_enabled() {
		return target_score_alerts_enabled;
	}

	public boolean isUpcomingBillEnabled() {
		return upcomingBillEnabled;
	}

	public boolean isWireless_alerts_enabled() {
		return wireless_alerts_enabled;
	}

	public boolean isWireless_phone_verified() {
		return wireless_phone_verified;
	}

	/**
	 * Setters store values unchanged and do no range check, so a negative amount or a percentage
	 * above 100 is kept and written to the Parcel as is.
	 */
	public void setBalance_change_amount(int balance_change_amount) {
		this.balance_change_amount = balance_change_amount;
	}

	public void setBalance_change_amount_enabled(boolean balance_change_amount_enabled) {
		this.balance_change_amount_enabled = balance_change_amount_enabled;
	}

	public void setBalance_change_percentage(int balance_change_percentage) {
		this.balance_change_percentage = balance_change_percentage;
	}

	public void setBalance_change_percentage_enabled(
			boolean balance_change_percentage_enabled) {
		this.balance_change_percentage_enabled = balance_change_percentage_enabled;
	}

	public void setCreditLimitWarningCreditLimitThreshold(
			int creditLimitWarningCreditLimitThreshold) {
		this.creditLimitWarningCreditLimitThreshold = creditLimitWarningCreditLimitThreshold;
	}

	public void setCreditLimitWarningEnabled(boolean creditLimitWarningEnabled) {
		this.creditLimitWarningEnabled = creditLimitWarningEnabled;
	}

	public void setDuplicate_transactions_enabled(boolean duplicate_transactions_enabled) {
		this.duplicate_transactions_enabled = duplicate_transactions_enabled;
	}

	public void setEmail_address(String email_address) {
		this.email_address = email_address;
	}

	public void setInactive_months_threshold(int inactive_months_threshold) {
		this.inactive_months_threshold = inactive_months_threshold;
	}

	public void setInactive_months_threshold_enabled(
			boolean inactive_months_threshold_enabled) {
		this.inactive_months_threshold_enabled = inactive_months_threshold_enabled;
	}

	public void setLargeTransactionWarningEnabled(
			boolean largeTransactionWarningEnabled) {
		this.largeTransactionWarningEnabled = largeTransactionWarningEnabled;
	}

	public void setLargeTransactionWarningTransactionAmountThreshold(
			int largeTransactionWarningTransactionAmountThreshold) {
		this.largeTransactionWarningTransactionAmountThreshold = largeTransactionWarningTransactionAmountThreshold;
	}

	public void setNew_activity_days(int new_activity_days) {
		this.new_activity_days = new_activity_days;
	}

	public void setNew_activity_enabled(boolean new_activity_enabled) {
		this.new_activity_enabled = new_activity_enabled;
	}

	public void setNew_merchant_location_enabled(
			boolean new_merchant_location_enabled) {
		this.new_merchant_location_enabled = new_merchant_location_enabled;
	}

	public void setOverdraftProtectionWarningEnabled(
			boolean overdraftProtectionWarningEnabled) {
		this.overdraftProtectionWarningEnabled = overdraftProtectionWarningEnabled;
	}

	public void setOverdraftProtectionWarningThresholdAmount(
			int overdraftProtectionWarningThresholdAmount) {
		this.overdraftProtectionWarningThresholdAmount = overdraftProtectionWarningThresholdAmount;
	}

	public void setRate_band_change_type(String rate_band_change_type) {
		this.rate_band_change_type = rate_band_change_type;
	}

	public void setSpending_categories_enabled(boolean spending_categories_enabled) {
		this.spending_categories_enabled = spending_categories_enabled;
	}

	public void setTarget_score(int target_score) {
		this.target_score = target_score;
	}

	public void setTarget_score_alerts_enabled(boolean target_score_alerts_enabled) {
		this.target_score_alerts_enabled = target_score_alerts_enabled;
	}

	public void setUpcomingBillDaysAdvance(int upcomingBillDaysAdvance) {
		this.upcomingBillDaysAdvance = upcomingBillDaysAdvance;
	}

	public void setUpcomingBillEnabled(boolean upcomingBillEnabled) {
		this.upcomingBillEnabled = upcomingBillEnabled;
	}

	public void setWireless_alerts_enabled(boolean wireless_alerts_enabled) {
		this.wireless_alerts_enabled = wireless_alerts_enabled;
	}

	public void setWireless_carrier(String wireless_carrier) {
		this.wireless_carrier = wireless_carrier;
	}

	public void setWireless_phone(String wireless_phone) {
		this.wireless_phone = wireless_phone;
	}

	public void setWireless_phone_verified(boolean wireless_phone_verified) {
		this.wireless_phone_verified = wireless_phone_verified;
	}

	/**
	 * Returns the stored array itself, not a copy, so changing its elements changes this object.
	 */
	public Parcelable[] getSpendingCategories() {
		return spendingCategories;
	}

	/**
	 * Keeps the caller's array reference, and a null array is allowed here.
	 */
	public void setSpendingCategories(Parcelable[] spendingCategories) {
		this.spendingCategories = spendingCategories;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Encodes true as 1 and false as 0, which the reading side turns back into a boolean with
		// == 1.
		parcel.writeInt(target_score_alerts_enabled?1:0);
		// writeString accepts null, so an unset string round-trips as null.
		parcel.writeString(rate_band_change_type);
		parcel.writeString(wireless_phone);
		parcel.writeInt(wireless_phone_verified?1:0);
		parcel.writeInt(inactive_months_threshold_enabled?1:0);	
		parcel.writeInt(wireless_alerts_enabled?1:0);	
		parcel.writeInt(target_score);
		parcel.writeString(wireless_carrier);
		parcel.writeInt(balance_change_amount);
		parcel.writeInt(balance_change_percentage);
		parcel.writeInt(balance_change_amount_enabled?1:0);	
		parcel.writeInt(balance_change_percentage_enabled?1:0);	
		parcel.writeInt(inactive_months_threshold);	
		parcel.writeString(email_address);
		parcel.writeInt(largeTransactionWarningTransactionAmountThreshold);
		parcel.writeInt(creditLimitWarningEnabled?1:0);	
		parcel.writeInt(creditLimitWarningCreditLimitThreshold);	
		parcel.writeInt(overdraftProtectionWarningThresholdAmount);	
		parcel.writeInt(largeTransactionWarningEnabled?1:0);	
		parcel.writeInt(overdraftProtectionWarningEnabled?1:0);	
		parcel.writeInt(upcomingBillDaysAdvance);	
		parcel.writeInt(upcomingBillEnabled?1:0);	
		parcel.writeInt(new_activity_enabled?1:0);	
		parcel.writeInt(new_activity_days);	
		parcel.writeInt(duplicate_transactions_enabled?1:0);	
		parcel.writeInt(new_merchant_location_enabled?1:0);	
		parcel.writeInt(spending_categories_enabled?1:0);	
		// The array is written as a length followed by each element with its class name, and the
		// fixed flag 1 is passed on to every element's writeToParcel.
		parcel.writeParcelableArray(spendingCategories, 1);
	}

}
