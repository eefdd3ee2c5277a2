/*
 * Bank backend stand-in: a request for money one customer sent another (seed "moneyRequests"): the
 * requester and the account the money goes to (source), the customer asked to pay (destination), the
 * amount and message, and its status (0 unpaid, 1 paid, 2 rejected, 3 cancelled).
 */
package bankserver.model;

import java.math.BigDecimal;

public class MoneyRequest {
    public int id;
    public String ticketId;
    public String fromCif;
    public String fromAccount;
    public String fromName;
    public String toCif;
    public String toAccount;
    public String toName;
    public BigDecimal amount;
    public String message = "";
    public int status;
    public String createdDate;
    public String createdTime;
    public String updatedDate = "";
    public String updatedTime = "";
    /** Whether the asked customer has opened it (the list's "new" badge). */
    public boolean seen;
}
