package app.mobile.shared.model;

/**
 * Values an OTP screen keeps while it runs: the phone number a new code is sent to on resend.
 */
public class DataManager {
    /** The phone number (stored under "d54b") that the resend request sends. */
    public String hp;
}
