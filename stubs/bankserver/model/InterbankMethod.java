/*
 * Bank backend stand-in: a way of sending money to another bank (seed "interbankMethods"): online
 * (TRANSFER REALTIME), SKN, RTGS, BI-FAST (TRANSFER PELVELIN), with its fee, limits and cut-off times.
 */
package bankserver.model;

import java.math.BigDecimal;

public class InterbankMethod {
    public String name;
    public BigDecimal fee;
    public BigDecimal minTrx;
    public BigDecimal maxTrx;
    public BigDecimal maxDaily;
    public String cutoffStart = "";
    public String cutoffEnd = "";
}
