/*
 * Bank backend stand-in: a debit card product a customer may request for an account (URL.d3):
 * the card service's product code, names and texts in both languages, and the fee charged.
 */
package bankserver.model;

import java.math.BigDecimal;

public class DebitCardProduct {
    /** "06" GPN, "02" Mastercard (physical cards), "52" digital Mastercard. */
    public String code;
    public String typeIn;
    public String typeEn;
    public String titleIn;
    public String titleEn;
    public String descriptionIn;
    public String descriptionEn;
    public BigDecimal cost = BigDecimal.ZERO;
    /** True for a card that is only a number in the app (no delivery, usable at once). */
    public boolean digital;
}
