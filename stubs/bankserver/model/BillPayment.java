/*
 * Bank backend stand-in: one bill payment or prepaid purchase the bank made for a customer (the
 * inquiry that priced it, then the debit): what status checks and receipts are built from.
 */
package bankserver.model;

import java.math.BigDecimal;

public class BillPayment {
    public String transactionId;
    public String refNo;
    public String cif;
    public String category;
    public String customerId;
    public String customerName;
    public String productId;
    public String productTitle;
    public BigDecimal amount = BigDecimal.ZERO;
    public BigDecimal fee = BigDecimal.ZERO;
    /** INQUIRY (priced, not paid) or PAID. */
    public String status = "INQUIRY";
    public String account = "";
    /** PLN prepaid: the token issued and the kWh it buys. */
    public String token = "";
    public String kwh = "";
    /** yyyy-MM-dd and HHmmss of the payment. */
    public String date = "";
    public String time = "";
}
