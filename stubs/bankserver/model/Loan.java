/*
 * Bank backend stand-in: a customer's loan account, a personal loan (KTA) or a mortgage (KPR):
 * the limit granted (plafond) and what is still owed.
 */
package bankserver.model;

import java.math.BigDecimal;

public class Loan {
    public String number;
    public String cif;
    /** KTA (personal loan) or KPR (mortgage). */
    public String kind;
    public String productName;
    public String currency = "IDR";
    /** The limit granted. */
    public BigDecimal limit = BigDecimal.ZERO;
    /** Principal still owed. */
    public BigDecimal outstanding = BigDecimal.ZERO;
    /** ACTIVE or CLOSED. */
    public String status = "ACTIVE";
}
