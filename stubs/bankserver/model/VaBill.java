/*
 * Bank backend stand-in: a virtual account a biller issued (seed "vaBills"): who bills (billingName),
 * for what (goodsName), the amount due, the fee, how it is paid (paymentMethod "1": exactly the bill;
 * "0": any amount, the bill shown; other: any amount) and whether a fixed bill is paid already.
 */
package bankserver.model;

import java.math.BigDecimal;

public class VaBill {
    public String vaNumber;
    public String billingName;
    public String goodsName;
    public BigDecimal amount = BigDecimal.ZERO;
    public BigDecimal fee = BigDecimal.ZERO;
    public String paymentMethod;
    public boolean paid;
}
