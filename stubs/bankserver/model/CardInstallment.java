/*
 * Bank backend stand-in: a credit-card purchase turned into monthly instalments.
 */
package bankserver.model;

import java.math.BigDecimal;

public class CardInstallment {
    /** yyyy-MM-dd. */
    public String requestDate;
    public String transactionDate;
    public String description;
    public String mcc;
    public String authorizationNumber;
    public String referenceNumber;
    public BigDecimal amount;
    public int months;
    /** Monthly interest in percent. */
    public BigDecimal rate;
    public BigDecimal monthly;
    /** ACTIVE, or VOID when cancelled. */
    public String status = "ACTIVE";
}
