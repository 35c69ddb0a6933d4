/*
 * Carries one user's monitored personal data for Gson binding. It holds an id, a name object, an
 * SSN field, a birth date, an address object and arrays of phones, emails, cards, bank accounts
 * and medical ids, plus passport and driver license fields and per-list maximum counts. Each JSON
 * key comes from a string constant in the class, and a parallel set of PREF_ constants repeats the
 * same strings. The class has no logic: getters and setters hand values and array references
 * through unchanged, and nothing checks the array lengths against the maximum fields.
 */
package com.mibevex.pojo.settings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PersonalDataMonitoringSettings {

    public static final String ID = "id";
    public static final String NAME = "name";
    /**
     * The constant for the SSN field maps to the JSON key "lastFourSsn", and the birth date field
     * maps to "birthDate". These keys are camelCase, while most other keys here are snake_case.
     */
    public static final String SSN = "lastFourSsn";
    public static final String DOB = "birthDate";
    public static final String ADDRESS = "address";
    public static final String PHONE_LIST = "phones";
    public static final String EMAIL_LIST = "emails";
    public static final String CREDIT_CARD_LIST = "credit_cards";
    public static final String DEBIT_CARD_LIST = "debit_cards";
    public static final String BANK_ACCOUNT_LIST = "bank_accounts";
    public static final String MEDICAL_ID_LIST = "medicalids";
    public static final String PASSPORT_NUMBER = "passport_number";
    public static final String DRIVER_LICENSE_STATE = "driver_license_state";
    public static final String DRIVER_LICENSE_NUMBER = "driver_license_number";
    public static final String MAX_PHONE_LIST = "max_phones_allowed";
    public static final String MAX_EMAIL_LIST = "max_emails_allowed";
    public static final String MAX_CREDIT_CARD_LIST = "max_credit_and_debit_cards_allowed";
    public static final String MAX_BANK_ACCOUNT_LIST = "max_bank_accounts_allowed";
    public static final String MAX_MEDICAL_ID_LIST = "max_medicalids_allowed";

    /**
     * Each PREF_ constant repeats the string of its counterpart above, so a preference key and its
     * JSON key are always spelled the same. Editing one set and not the other would split them.
     */
    public static final String PREF_ID = "id";
    public static final String PREF_NAME = "name";
    public static final String PREF_SSN = "lastFourSsn";
    public static final String PREF_DOB = "birthDate";
    public static final String PREF_ADDRESS = "address";
    public static final String PREF_PHONE_LIST = "phones";
    public static final String PREF_EMAIL_LIST = "emails";
    public static final String PREF_CREDIT_CARD_LIST = "credit_cards";
    public static final String PREF_DEBIT_CARD_LIST = "debit_cards";
    public static final String PREF_BANK_ACCOUNT_LIST = "bank_accounts";
    public static final String PREF_MEDICAL_ID_LIST = "medicalids";
    public static final String PREF_PASSPORT_NUMBER = "passport_number";
    public static final String PREF_DRIVER_LICENSE_STATE = "driver_license_state";
    public static final String PREF_DRIVER_LICENSE_NUMBER = "driver_license_number";
    public static final String PREF_MAX_PHONE_LIST = "max_phones_allowed";
    public static final String PREF_MAX_EMAIL_LIST = "max_emails_allowed";
    public static final String PREF_MAX_CREDIT_CARD_LIST = "max_credit_and_debit_cards_allowed";
    public static final String PREF_MAX_BANK_ACCOUNT_LIST = "max_bank_accounts_allowed";
    public static final String PREF_MAX_MEDICAL_ID_LIST = "max_medicalids_allowed";

    @Expose
    @SerializedName(ID)
    private String id;

    @Expose
    @SerializedName(NAME)
    private PDMName name;

    @Expose
    @SerializedName(SSN)
    private String ssn;

    @Expose
    @SerializedName( DOB )
    private String dob;

    @Expose
    @SerializedName(ADDRESS)
    private PDMAddress address;

    /**
     * The lists are plain arrays with no initializer, unlike the list fields in the score classes.
     * A missing key therefore leaves them null rather than empty, and callers must null-check
     * before reading a length or looping.
     */
    @Expose
    @SerializedName(PHONE_LIST)
    private PDMTextData[] phoneList;

    @Expose
    @SerializedName(EMAIL_LIST)
    private PDMTextData[] emailList;

    /**
     * Credit cards and medical ids share the PDMNamedTextData element type, while phones and
     * emails use PDMTextData.
     */
    @Expose
    @SerializedName(CREDIT_CARD_LIST)
    private PDMNamedTextData[] creditCardList;

    @Expose
    @SerializedName(BANK_ACCOUNT_LIST)
    private PDMBankAccount[] bankAccountList;

    @Expose
    @SerializedName(MEDICAL_ID_LIST)
    private PDMNamedTextData[] medicalIdList;

    @Expose
    @SerializedName( PASSPORT_NUMBER )
    private String passportNumber;

    @Expose
    @SerializedName( DRIVER_LICENSE_STATE )
    private String driverLicenseState;

    @Expose
    @SerializedName( DRIVER_LICENSE_NUMBER )
    private String driverLicenseNumber  ;

    /**
     * The per-list maximums are held as Strings, not numbers. Comparing one with an array length
     * needs parsing first, and a missing key leaves it null.
     */
    @Expose
    @SerializedName( MAX_PHONE_LIST )
    private String maxPhoneList;

    @Expose
    @SerializedName( MAX_EMAIL_LIST )
    private String maxEmailList;

    @Expose
    @SerializedName( MAX_CREDIT_CARD_LIST )
    private String maxCreditCardList;

    @Expose
    @SerializedName( MAX_BANK_ACCOUNT_LIST )
    private String maxBankAccountList;

    @Expose
    @SerializedName( MAX_MEDICAL_ID_LIST )
    private String maxMedicalIdList;

    /**
     * Scalar getters return the stored String or object directly, and return null for any key
     * absent from the JSON.
     */
    public String getId() {
        return id;
    }

    public PDMName getName() {
        return name;
    }

    public String getSsn() {
        return ssn;
    }


    public String getDob() {
        return dob;
    }

    public PDMAddress getAddress() {
        return address;
    }

    /**
     * Array getters return the stored array itself. Assigning into the returned array changes this
     * object's contents.
     */
    public PDMTextData[] getPhoneList() {
        return phoneList;
    }

    public PDMTextData[] getEmailList() {
        return emailList;
    }

    public PDMNamedTextData[] getCreditCardList() {
        return creditCardList;
    }

    public PDMBankAccount[] getBankAccountList() {
        return bankAccountList;
    }

    public PDMNamedTextData[] getMedicalIdList() {
        return medicalIdList;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getDriverLicenseState() {
        return driverLicenseState;
    }

    public String getDriverLicenseNumber() {
        return driverLicenseNumber;
    }

    public String getMaxPhoneList() {
        return maxPhoneList;
    }

    public String getMaxEmailList() {
        return maxEmailList;
    }

    public String getMaxCreditCardList() {
        return maxCreditCardList;
    }

    public String getMaxBankAccountList() {
        return maxBankAccountList;
    }

    public String getMaxMedicalIdList() {
        return maxMedicalIdList;
    }

    /**
     * Setters store their argument with no format or length checks, null included.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setName(PDMName name) {
        this.name = name;
    }

    public void setSsn(String ssn) {
        this.ssn = ssn;
    }


    public void setDob(String dob) {
        this.dob = dob;
    }

    public void setAddress(PDMAddress address) {
        this.address = address;
    }

    /**
     * Array setters keep the caller's array reference, so later writes the caller makes into that
     * array show up here.
     */
    public void setPhoneList(PDMTextData[] phoneList) {
        this.phoneList = phoneList;
    }

    public void setEmailList(PDMTextData[] emailList) {
        this.emailList = emailList;
    }

    public void setCreditCardList(PDMNamedTextData[] creditCardList) {
        this.creditCardList = creditCardList;
    }

    public void setBankAccountList(PDMBankAccount[] bankAccountList) {
        this.bankAccountList = bankAccountList;
    }

    public void setMedicalIdList(PDMNamedTextData[] medicalIdList) {
        this.medicalIdList = medicalIdList;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setDriverLicenseState(String driverLicenseState) {
        this.driverLicenseState = driverLicenseState;
    }

    public void setDriverLicenseNumber(String driverLicenseNumber) {
        this.driverLicenseNumber = driverLicenseNumber;
    }

    public void setMaxPhoneList(String maxPhoneList) {
        this.maxPhoneList = maxPhoneList;
    }

    public void setMaxEmailList(String maxEmailList) {
        this.maxEmailList = maxEmailList;
    }

    public void setMaxCreditCardList(String maxCreditCardList) {
        this.maxCreditCardList = maxCreditCardList;
    }

    public void setMaxBankAccountList(String maxBankAccountList) {
        this.maxBankAccountList = maxBankAccountList;
    }

    public void setMaxMedicalIdList(String maxMedicalIdList) {
        this.maxMedicalIdList = maxMedicalIdList;
    }
}
