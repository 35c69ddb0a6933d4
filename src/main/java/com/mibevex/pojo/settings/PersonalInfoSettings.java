/*
 * Holds a person's identity, contact and identification details, plus a current and a previous
 * postal address, as Gson-mapped fields whose JSON keys come from @SerializedName. The two address
 * types are inner classes, so every address instance is tied to an enclosing PersonalInfoSettings.
 * getAddressObject and getPreviousAddressObject build such instances from loose strings, but they
 * leave storing them to the caller through the setters. clone produces an independent copy by
 * cloning both addresses and sharing the immutable strings. Public constants name each JSON key,
 * and their PREF_ variants differ from the plain keys only inside the address classes, where they
 * carry a prefix.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalInfoSettings {

    /**
     * Starts null and stays null until setAddress or deserialization fills it; a null field is
     * left out of Gson output unless the Gson instance is built to serialize nulls.
     */
    @Expose
    @SerializedName("address")
    private Address address = null;

    @Expose
    @SerializedName("prevAddress")
    private PreviousAddress prevAddress = null;

    /**
     * Kept as a raw string; nothing in this class parses it or checks it against the pattern
     * returned by getDobFormat.
     */
    @Expose
    @SerializedName("dob")
    private String dob = null;

    @Expose
    @SerializedName("driverLicenseNumber")
    private String driverLicenseNumber = null;

    @Expose
    @SerializedName("driverLicenseState")
    private String driverLicenseState = null;

    @Expose
    @SerializedName("email")
    private String email = null;

    @Expose
    @SerializedName("firstName")
    private String firstName = null;

    @Expose
    @SerializedName("middleInitial")
    private String middleInitial = null;

    @Expose
    @SerializedName("lastName")
    private String lastName = null;

    @Expose
    @SerializedName("suffix")
    private String suffix = null;

    @Expose
    @SerializedName("gender")
    private String gender = null;

    @Expose
    @SerializedName("phoneNumber")
    private String phoneNumber = null;

    @Expose
    @SerializedName("ssn")
    private String ssn = null;

    public PersonalInfoSettings() {
    }

    /**
     * Builds the copy by hand rather than through super.clone, so the class needs no Cloneable and
     * throws no CloneNotSupportedException; a field added later must also be copied here, or the
     * copy will hold null for it.
     */
    @Override
    public PersonalInfoSettings clone() {
        PersonalInfoSettings result = new PersonalInfoSettings();
        // A null address stays null in the copy; a non-null one is cloned, so later edits to the
        // copy's address leave the source untouched. The cloned address is created inside
        // Address.clone, so it keeps the source address's enclosing instance rather than result.
        Address copyAddress = getAddress();
        result.setAddress(copyAddress != null ? getAddress().clone() : copyAddress);
        PreviousAddress copyPrevAddress = getPrevAddress();
        result.setPreviousAddress(copyPrevAddress != null ? getPrevAddress().clone() : copyPrevAddress);
        // Strings are immutable, so assigning the same references gives an independent copy
        // without duplicating them.
        result.setDob(getDob());
        result.setDriverLicenseNumber(getDriverLicenseNumber());
        result.setDriverLicenseState(getDriverLicenseState());
        result.setEmail(getEmail());
        result.setFirstName(getFirstName());
        result.setMiddleInitial(getMiddleInitial());
        result.setLastName(getLastName());
        result.setSuffix(getSuffix());
        result.setGender(getGender());
        result.setPhoneNumber(getPhoneNumber());
        result.setSsn(getSsn());
        return result;
    }


    public Address getAddress() {
        return address;
    }

    /**
     * Creates an Address bound to this object as its enclosing instance but does not store it; the
     * caller must pass it to setAddress. For example, passing "1 Main St", null, "CA",
     * "Springfield", "90000" gives an address with streetAddress2 null, and getAddress() is
     * unchanged until setAddress is called. The order of the setter calls has no effect.
     */
    public Address getAddressObject(String streetAddress1, String streetAddress2, String state, String city, String zip) {
        Address addressObject = new Address();
        addressObject.setZip(zip);
        addressObject.setCity(city);
        addressObject.setState(state);
        addressObject.setStreetAddress2(streetAddress2);
        addressObject.setStreetAddress1(streetAddress1);
        return addressObject;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    /**
     * Returns the same fixed pattern string on every call, whatever dob holds.
     */
    public String getDobFormat() {
        String dobFormat = "yyyy-mm-dd";
        return dobFormat;
    }

    public String getDriverLicenseNumber() {
        return driverLicenseNumber;
    }

    public String getDriverLicenseState() {
        return driverLicenseState;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getGender() {
        return gender;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleInitial() {
        return middleInitial;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public PreviousAddress getPrevAddress() {
        return prevAddress;
    }

    /**
     * PreviousAddress has no second street line, so this takes four values instead of five; like
     * getAddressObject, it only builds the object and does not store it, which needs
     * setPreviousAddress.
     */
    public PreviousAddress getPreviousAddressObject(String streetAddress1, String state, String city, String zip) {
        PreviousAddress previousAddressObject = new PreviousAddress();
        previousAddressObject.setZip(zip);
        previousAddressObject.setCity(city);
        previousAddressObject.setState(state);
        previousAddressObject.setStreetAddress1(streetAddress1);
        return previousAddressObject;
    }

    public String getSsn() {
        return ssn;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setDriverLicenseNumber(String driverLicenseNumber) {
        this.driverLicenseNumber = driverLicenseNumber;
    }

    public void setDriverLicenseState(String driverLicenseState) {
        this.driverLicenseState = driverLicenseState;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleInitial(String middleInitial) {
        this.middleInitial = middleInitial;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPreviousAddress(PreviousAddress prevAddress) {
        this.prevAddress = prevAddress;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public static final String DOB = "dob";
    public static final String DRIVER_LICENSE_NUMBER = "driverLicenseNumber";
    public static final String DRIVER_LICENSE_STATE = "driverLicenseState";
    public static final String EMAIL = "email";
    public static final String FIRST_NAME = "firstName";
    public static final String MIDDLE_NAME = "middleInitial";
    public static final String LAST_NAME = "lastName";
    public static final String SUFFIX = "suffix";
    public static final String GENDER = "gender";
    public static final String PHONE_NUMBER = "phoneNumber";
    public static final String SSN = "ssn";
    public static final String ADDRESS = "address";
    public static final String PREV_ADDRESS = "prevAddress";

    /**
     * At this level each PREF_ value is the same string as its plain counterpart; only the nested
     * address classes give their PREF_ keys a prefix.
     */
    public static final String PREF_DOB = "dob";
    public static final String PREF_DRIVER_LICENSE_NUMBER = "driverLicenseNumber";
    public static final String PREF_DRIVER_LICENSE_STATE = "driverLicenseState";
    public static final String PREF_EMAIL = "email";
    public static final String PREF_FIRST_NAME = "firstName";
    public static final String PREF_MIDDLE_NAME = "middleInitial";
    public static final String PREF_LAST_NAME = "lastName";
    public static final String PREF_SUFFIX = "suffix";
    public static final String PREF_GENDER = "gender";
    public static final String PREF_PHONE_NUMBER = "phoneNumber";
    public static final String PREF_SSN = "ssn";
    public static final String PREF_ADDRESS = "address";
    public static final String PREF_PREV_ADDRESS = "prevAddress";



    /**
     * An inner class without a second street line; each instance holds a reference to the
     * PersonalInfoSettings that created it.
     */
    public class PreviousAddress {

        @Expose
        @SerializedName("city")
        private String city = null;

        @Expose
        @SerializedName("state")
        private String state = null;

        @Expose
        @SerializedName("streetAddress1")
        private String streetAddress1 = null;


        @Expose
        @SerializedName("zip")
        private String zip = null;


        /**
         * Copies all four string fields; the new object is created within this address, so it
         * shares this address's enclosing instance.
         */
        public PreviousAddress clone() {
            PreviousAddress result = new PreviousAddress();
            result.setZip(getZip());
            result.setCity(getCity());
            result.setState(getState());
            result.setStreetAddress1(getStreetAddress1());
            return result;
        }


        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getStreetAddress1() {
            return streetAddress1;
        }

        public String getZip() {
            return zip;
        }


        public void setCity(String city) {
            this.city = city;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStreetAddress1(String streetAddress1) {
            this.streetAddress1 = streetAddress1;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }


        public static final String STREET_ADDRESS_1 = "streetAddress1";
        public static final String CITY = "city";
        public static final String STATE = "state";
        public static final String ZIP = "zip";

        /**
         * The "prevAddress_" prefix keeps these keys distinct from Address's PREF_ keys in one
         * flat namespace, e.g. PREF_CITY here is "prevAddress_city" while Address.PREF_CITY is
         * "address_city".
         */
        public static final String PREF_STREET_ADDRESS_1 = "prevAddress_streetAddress1";
        public static final String PREF_CITY = "prevAddress_city";
        public static final String PREF_STATE = "prevAddress_state";
        public static final String PREF_ZIP = "prevAddress_zip";

    }

    /**
     * The same shape as PreviousAddress plus streetAddress2; it is also an inner class, so it can
     * only be created through an enclosing PersonalInfoSettings instance.
     */
    public  class Address {

        @Expose
        @SerializedName("city")
        private String city = null;

        @Expose
        @SerializedName("state")
        private String state = null;

        @Expose
        @SerializedName("streetAddress1")
        private String streetAddress1 = null;

        @Expose
        @SerializedName("streetAddress2")
        private String streetAddress2 = null;

        @Expose
        @SerializedName("zip")
        private String zip = null;

        public Address() {
        }

        /**
         * Copies all five string fields, including streetAddress2, which PreviousAddress.clone has
         * no counterpart for.
         */
        public Address clone() {
            Address result = new Address();
            result.setZip(getZip());
            result.setCity(getCity());
            result.setState(getState());
            result.setStreetAddress1(getStreetAddress1());
            result.setStreetAddress2(getStreetAddress2());
            return result;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getStreetAddress1() {
            return streetAddress1;
        }

        public String getStreetAddress2() {
            return streetAddress2;
        }

        public String getZip() {
            return zip;
        }


        public void setCity(String city) {
            this.city = city;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setStreetAddress1(String streetAddress1) {
            this.streetAddress1 = streetAddress1;
        }

        public void setStreetAddress2(String streetAddress2) {
            this.streetAddress2 = streetAddress2;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        public static final String STREET_ADDRESS_1 = "streetAddress1";
        public static final String STREET_ADDRESS_2 = "streetAddress2";
        public static final String CITY = "city";
        public static final String STATE = "state";
        public static final String ZIP = "zip";

        /**
         * The "address_" prefix keeps these flat keys apart from PreviousAddress's "prevAddress_"
         * keys and from the top-level keys.
         */
        public static final String PREF_STREET_ADDRESS_1 = "address_streetAddress1";
        public static final String PREF_STREET_ADDRESS_2 = "address_streetAddress2";
        public static final String PREF_CITY = "address_city";
        public static final String PREF_STATE = "address_state";
        public static final String PREF_ZIP = "address_zip";

    }

}
