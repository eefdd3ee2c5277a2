/*
 * Bank backend stand-in: a card holder's request to raise his credit-card limit (self-service),
 * kept for the bank's review.
 */
package bankserver.model;

import java.math.BigDecimal;

public class LimitRequest {
    public String id;
    public String cif;
    public String cardNumber;
    public BigDecimal currentLimit;
    /** 1 permanent, 2 temporary (limitTypeId). */
    public String type;
    /** Percent raise asked for, and for a temporary raise its period code (master data CCPT_1). */
    public int percentage;
    public String period;
    /** PENDING until the bank decides. */
    public String status = "PENDING";
    public String date;
}
