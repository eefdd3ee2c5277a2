/*
 * Bank backend stand-in: someone who signed up with a customer's referral code (URL.REFERRAL_HISTORY
 * lists them for the code's owner).
 */
package bankserver.model;

public class ReferredCustomer {
    /** The referral code used (Referral.code). */
    public String code;
    public String name;
    /** yyyy-MM-dd HH:mm:ss, when the code was used. */
    public String date;
    /** 1 when the new customer's account is open (the referral counts), 0 otherwise. */
    public int status;
}
