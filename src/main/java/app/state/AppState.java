package app.state;

/**
 * Application-wide state shared between screens.
 */
public class AppState {
    /** Request code of the transaction detail screen opened from the history list. */
    public static final int TABLE_ACTIVITY_REQUEST_CODE = 1001;

    /** OTP code waiting to be filled into the OTP boxes; empty when there is none. */
    public String otpCode = "";
}
