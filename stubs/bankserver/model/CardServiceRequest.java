/*
 * Bank backend stand-in: a credit-card self-service request kept for the bank's processing
 * (card upgrade, supplementary card, cash facility, change of the card's e-mail, billing or office address),
 * with its ticket.
 */
package bankserver.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class CardServiceRequest {
    /** The ticket number the bank answers with. */
    public String ticketId;
    public String cif;
    public String cardNumber;
    /** UPGRADE, SUPPLEMENTARY, CASH_FACILITY, EMAIL, BILLING_ADDRESS or OFFICE_ADDRESS. */
    public String kind;
    /** What was asked for, by the request's field names (newCardTypeId, name, amount, tenure, email, ...). */
    public Map<String, String> details = new LinkedHashMap<>();
    /** PENDING until the bank decides. */
    public String status = "PENDING";
    public String date;
}
