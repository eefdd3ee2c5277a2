/*
 * Bank backend stand-in: a QRIS merchant known to the payment network (national merchant id,
 * PAN, name, city, acquiring bank, terminal) and what it has been paid.
 */
package bankserver.model;

import java.math.BigDecimal;

public class Merchant {
    /** National merchant id (QR tag 26-45/51, sub-tag 02). */
    public String id;
    /** Merchant PAN (sub-tag 01). */
    public String pan;
    public String name;
    public String city;
    public String postalCode;
    public String acquirerId;
    public String acquirerName;
    public String terminalId;
    /** What the merchant has been credited through QRIS payments. */
    public BigDecimal received = BigDecimal.ZERO;
}
