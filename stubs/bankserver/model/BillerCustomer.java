/*
 * Bank backend stand-in: a customer number known to a biller (a PLN meter/customer id, a mobile
 * number) with what the biller holds for it: the name, the tariff and, for postpaid bills, the
 * amount due for the period and whether it has been paid. Seeded in seed.json "billerCustomers".
 */
package bankserver.model;

import java.math.BigDecimal;

public class BillerCustomer {
    /** pln-prepaid, pln-postpaid, pulsa, data-package or mobile-postpaid. */
    public String category;
    /** The provider slug (prepaid phone numbers: the operator). */
    public String provider;
    public String customerId;
    public String name;
    /** PLN tariff: segment (R1, R2, B1 ...) and power in VA. */
    public String segmentation = "";
    public String power = "";
    /** Postpaid: the bill of the period (yyyyMM), its amount and the biller's fee. */
    public String period = "";
    public BigDecimal amountDue = BigDecimal.ZERO;
    public BigDecimal fee = BigDecimal.ZERO;
    public boolean paid;
    /** PDAM: the water company (billerProducts id) the customer number belongs to. */
    public String productId = "";
    /** BPJS Ketenagakerjaan: the participant's programmes (JHT, JKK, JKM); period = first unpaid month. */
    public java.util.List<String> programs = new java.util.ArrayList<>();
}
