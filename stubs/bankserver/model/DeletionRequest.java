/*
 * Bank backend stand-in: a customer's request to close mobile banking (URL.DELETE_BY_CUSTOMER):
 * the reason given, when and from which phone; the back office works through it (status PROCESS).
 */
package bankserver.model;

public class DeletionRequest {
    public int id;
    public String cif;
    public String deviceId;
    public String reason;
    /** yyyy-MM-dd HH:mm:ss */
    public String created;
    /** PROCESS until the back office has closed the account. */
    public String status = "PROCESS";
}
