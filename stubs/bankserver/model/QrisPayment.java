/*
 * Bank backend stand-in: one QRIS payment made by a customer (history and status checks).
 */
package bankserver.model;

import java.math.BigDecimal;

public class QrisPayment {
    public String transactionId;
    public String rrn;
    public String cif;
    public String accountNo;
    public String merchantId;
    public BigDecimal amount;
    public BigDecimal tip;
    public String qrData;
    /** yyyy-MM-dd HHmmss, as the receipt reads it. */
    public String dateTime;
    /** 2 pending, 3 success, 4 failed. */
    public String statusId;
}
