/*
 * Bank backend stand-in: a payment card (debit or credit) issued by the stand-in bank.
 */
package bankserver.model;

import java.math.BigDecimal;

public class Card {
    public String number;
    public String cif;
    /** DEBIT or CREDIT. */
    public String type = "DEBIT";
    public String productName;
    /** Debit: the linked account number. */
    public String accountNumber;
    /** Credit: limit and what is still available. */
    public BigDecimal limit;
    public BigDecimal available;
    /** ACTIVE, INACTIVE or BLOCKED. */
    public String status = "ACTIVE";
}
