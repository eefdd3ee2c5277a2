/*
 * Bank backend stand-in: a posted credit-card transaction (card purchase, payment, fee).
 */
package bankserver.model;

import java.math.BigDecimal;

public class CardTransaction {
    /** yyyy-MM-dd. */
    public String date;
    public String postingDate;
    public String description;
    public String mcc;
    /** Positive: a purchase; negative: a payment. */
    public BigDecimal amount;
    public String currency = "IDR";
    public String authorizationNumber;
    public String referenceNumber;
    /** Turned into instalments already. */
    public boolean converted;
}
