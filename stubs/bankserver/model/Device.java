/*
 * Bank backend stand-in: a phone known to the bank for mobile banking (device registration table).
 */
package bankserver.model;

public class Device {
    /** The id the app sends under "6d24" (after activation: hash of phone + ANDROID_ID). */
    public String id;
    public String cif;
    /**
     * Registration state, which decides the start page of URL.checkVersion:
     * ACTIVE -> L, VKYC -> K, APPROVAL -> P, ONBOARDING -> O, REJECTED -> X; unknown id -> R.
     */
    public String status = "ACTIVE";
    public String model;
    public String os;
    /** Push token the app sends as "instanceid". */
    public String pushToken;
    public boolean fingerprint;
}
