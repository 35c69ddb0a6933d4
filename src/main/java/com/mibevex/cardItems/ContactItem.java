/*
 * Carries one contact entry, made of a type code, an icon id and two text lines, and passes it
 * between components as a Parcelable. Four constants supply the type codes 1 to 4, but setType
 * stores any int without checking it against them.
 */
package com.mibevex.cardItems;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactItem implements Parcelable {

    public static final int CONTACT_PHONE = 1;
    public static final int CONTACT_ADDRESS = 2;
    public static final int CONTACT_WEBSITE = 3;
    public static final int CONTACT_EMAIL = 4;


    private String mText1;
    private String mText2;
    private int mType;
    private int mIconId;

    public ContactItem() {
    }

    /**
     * A null parcel leaves every field at its default (0 or null) instead of throwing. Otherwise
     * it reads the type, the icon, then the two texts, matching writeToParcel rather than the
     * order the fields are declared.
     */
    public ContactItem(Parcel in) {
        if (null == in) {
            return;
        }
        mType = in.readInt();
        mIconId = in.readInt();
        mText1 = in.readString();
        mText2 = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // With a null destination nothing is written, and the call returns quietly.
        if (null == dest) {
            return;
        }
        dest.writeInt(mType);
        dest.writeInt(mIconId);
        dest.writeString(mText1);
        dest.writeString(mText2);
    }

    /**
     * createFromParcel passes the parcel to the Parcel constructor; newArray returns an array of
     * the given size with every slot null.
     */
    public static final Creator<ContactItem> CREATOR = new Creator<ContactItem>() {

        @Override
        public ContactItem createFromParcel(Parcel in) {
            return new ContactItem(in);
        }

        @Override
        public ContactItem[] newArray(int size) {
            return new ContactItem[size];
        }
    };

    public int getIconId() {
        return mIconId;
    }

    public String getText1() {
        return mText1;
    }

    public String getText2() {
        return mText2;
    }

    public int getType() {
        return mType;
    }

    public void setIconId(int iconId) {
        mIconId = iconId;
    }

    public void setText1(String text1) {
        mText1 = text1;
    }

    public void setText2(String text2) {
        mText2 = text2;
    }

    public void setType(int type) {
        mType = type;
    }


}
