/*
 * Bank backend stand-in: a phone-number alias (proxy) of a customer: incoming payments to the
 * phone number go to the linked account (URL.ACCOUNT_HP_*).
 */
package bankserver.model;

public class PhoneLink {
    public int id;
    public String cif;
    /** As the customer record holds it (62...). */
    public String phone;
    public String accountNumber;
    /** LINKED or UNLINKED. */
    public String status = "LINKED";
}
