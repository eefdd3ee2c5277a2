/*
 * Bank backend stand-in: what happens to a time deposit at maturity (roll over with or without
 * the interest, or pay out to the source account).
 */
package bankserver.model;

public class DepositMaturity {
    public String uuid;
    public String nameId;
    public String nameEn;
    public String descId;
    public String descEn;
    /** "Y": the deposit is renewed for another tenor. */
    public String autoRenewal;
    /** "D": interest paid out to the source account; "C": added to the deposit. */
    public String interestDisposition;
}
