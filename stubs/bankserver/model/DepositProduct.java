/*
 * Bank backend stand-in: a time deposit product the bank offers (type, tenor in months, yearly
 * interest rate, the amounts it takes), read by the deposit screens' tenor list.
 */
package bankserver.model;

import java.math.BigDecimal;

public class DepositProduct {
    public String uuid;
    public String typeCode;
    public String typeName;
    public int tenor;
    /** Yearly interest rate in percent. */
    public BigDecimal rate;
    public long minAmount;
    public long maxAmount;
    /** Whether opening it comes with a credit-card offer. */
    public boolean creditCardOffer;
}
