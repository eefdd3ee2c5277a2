/*
 * Bank backend stand-in: a one-time-password session (the app keeps its id under "d54b").
 */
package bankserver.model;

public class Otp {
    public String id;
    public String cif;
    /** The device id the flow runs on, if known. */
    public String deviceId;
    /** What the code is for, e.g. ACTIVATION, REGISTER, forgot-passcode. */
    public String purpose;
    public String code;
    /** Where the code was sent (phone or e-mail). */
    public String sentTo;
    public long expiresAt;
    public int wrongTries;
    public boolean verified;
}
