/*
 * Bank backend stand-in: one monthly statement (billing cycle) of a credit card.
 */
package bankserver.model;

import java.math.BigDecimal;

public class CardStatement {
    /** 1-12. */
    public int month;
    /** yyyy-MM-dd. */
    public String statementDate;
    public String dueDate;
    public BigDecimal creditLimit;
    /** What this statement bills, the minimum payment and what was overdue from before. */
    public BigDecimal currentDue;
    public BigDecimal minimumDue;
    public BigDecimal pastDue = BigDecimal.ZERO;
    public String lastPaymentDate;
    public BigDecimal lastPaymentAmount;
}
