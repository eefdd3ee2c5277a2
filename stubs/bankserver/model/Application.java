/*
 * Bank backend stand-in: an account application (new applicant opening an account with eKYC),
 * one per phone; once the applicant registers on a phone it also holds that phone's device id.
 */
package bankserver.model;

public class Application {
    public String id;
    /** As the customer record holds it (62...). */
    public String phone;
    public String nik;
    public String name;
    public String email;
    /** The "6d24" id of the phone the application was made on (null until registration). */
    public String deviceId;
    /** SAVINGS (plain savings account), TASPEN (pensioner) or KP (Kredit Pintar bundle). */
    public String product = "SAVINGS";
    /** TASPEN: the pension card number(s) sent with the registration ("notas"). */
    public String notas;
    /**
     * ONBOARDING (still filling in) -> VKYC (waiting for the video call) -> APPROVAL (waiting for
     * the bank) -> ACTIVE, or REJECTED; decides the start page like a device's status.
     */
    public String status = "ONBOARDING";
    /** Personal data step: mother's maiden name, birth (yyyyMMdd, place), KTP address, codes. */
    public String motherName;
    public String birthDate;
    public String birthPlace;
    public String address;
    public String gender;
    public String religion;
    public String maritalStatus;
    /** Occupation step: master-data codes. */
    public String occupation;
    public String accountPurpose;
    public String cashSource;
    public String yearlyGrossIncome;
    /** Where the debit card goes (confirmation step). */
    public String mailingAddress;
    /** The passcode and PIN keys the app sent (wrapped, as on the wire). */
    public String passcodeKey;
    public String pinKey;
    /**
     * Co-branded savings account with the CalroRen wallet: the wallet's data sent with the
     * additional-data step (address, area, phone, e-mail, occupation code of the wallet's list);
     * walletBinding "Y" links the new wallet to the account. Null for a plain savings account.
     */
    public String walletAddress;
    public String walletArea;
    public String walletPhone;
    public String walletEmail;
    public String walletOccupation;
    public String walletBinding;
    /** Booked video-call slot (yyyy-MM-dd HH:mm), if any. */
    public String vkycSchedule;
}
