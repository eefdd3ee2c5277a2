/*
 * Bank backend stand-in: one e-wallet top-up paid from a customer's account (history and receipts).
 */
package bankserver.model;

import java.math.BigDecimal;

public class WalletTopup {
    public String transactionId;
    public String cif;
    public String accountNo;
    public String provider;
    public String walletNumber;
    public BigDecimal amount;
    public BigDecimal fee;
    /** yyyy-MM-dd HH:mm:ss. */
    public String dateTime;
}
