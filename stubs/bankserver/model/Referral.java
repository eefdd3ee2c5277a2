/*
 * Bank backend stand-in: a customer's referral code and the share texts the bank gives with it
 * (URL.REFERRAL_PROFILE); "$linkPage" in a text is where the app puts the share link.
 */
package bankserver.model;

public class Referral {
    public int id;
    public String cif;
    public String code;
    public String descriptionId;
    public String descriptionEn;
    public String created;
}
