/*
 * Bank backend stand-in: one product a biller sells through the bank (a PLN token denomination,
 * a phone-credit or data-package denomination), as the prepaid menus list it. Seeded in seed.json
 * "billerProducts".
 */
package bankserver.model;

import java.math.BigDecimal;

public class BillerProduct {
    public String id;
    /** pln-prepaid, pulsa or data-package. */
    public String category;
    /** The provider (biller) slug, e.g. pln-prepaid, telkomsel, xl. */
    public String provider;
    public String providerName;
    public String title;
    public String description = "";
    /** Data packages: the group the menu lists it under (e.g. "Internet", "Combo"). */
    public String tag = "";
    /** PDAM: the area (region) the water company serves, e.g. "Kab. Bandung". */
    public String area = "";
    public BigDecimal price = BigDecimal.ZERO;
    /** Bank fee added to the price. */
    public BigDecimal fee = BigDecimal.ZERO;
}
