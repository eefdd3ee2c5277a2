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
    /**
     * ONBOARDING (still filling in) -> VKYC (waiting for the video call) -> APPROVAL (waiting for
     * the bank) -> ACTIVE, or REJECTED; decides the start page like a device's status.
     */
    public String status = "ONBOARDING";
    /** Booked video-call slot (yyyy-MM-dd HH:mm), if any. */
    public String vkycSchedule;
}
