/*
 * Bank backend stand-in: a customer's time deposit: the amount taken from the source account, the
 * product's tenor and rate fixed at opening, its maturity instruction, and whether it is still
 * running (ACTIVE) or was broken (CLOSED).
 */
package bankserver.model;

import java.math.BigDecimal;

public class TimeDeposit {
    public String number;
    public String cif;
    public String sourceAccount;
    public String productUuid;
    public BigDecimal amount;
    public BigDecimal rate;
    public int tenor;
    public String maturityUuid;
    public String npwp;
    /** yyyy-MM-dd */
    public String openDate;
    /** Time of day it was opened, HH:mm:ss (null: not known, shown as midnight). */
    public String openTime;
    public String dueDate;
    public String status = "ACTIVE";
    public String rrn;
}
