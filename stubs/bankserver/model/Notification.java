/*
 * Bank backend stand-in: one message in a customer's inbox (URL.NOTIFICATION_LIST), e.g. a
 * credit-card purchase ("CC3", with the numbers its transaction detail is looked up by) or a
 * transfer done. Seeded in seed.json "notifications"; InboxHandlers.notify adds new ones;
 * URL.NOTIFICATION_READ marks one read.
 */
package bankserver.model;

public class Notification {
    public String id;
    public String cif;
    /** CC3 (credit-card transaction), TRX (account transaction), INFO. */
    public String channel;
    public String title = "";
    public String content;
    /** yyyy-MM-dd */
    public String date;
    /** HH:mm */
    public String time;
    public boolean read;
    /** CC3 only. */
    public String cardNumber;
    public String authorizationNumber;
    public String referenceNumber;
}
