/*
 * Bank backend stand-in: a deposit account (savings/current/time deposit) of the stand-in bank.
 */
package bankserver.model;

import java.math.BigDecimal;

public class Account {
    public String number;
    public String cif;
    /** SAVINGS, CURRENT (debit side) or DEPOSIT. */
    public String type = "SAVINGS";
    public String productName;
    public String currency = "IDR";
    public BigDecimal balance = BigDecimal.ZERO;
    /** Part of the balance the bank holds back (blocked funds): not available to spend. */
    public BigDecimal hold = BigDecimal.ZERO;
    /** ACTIVE or CLOSED. */
    public String status = "ACTIVE";
}
