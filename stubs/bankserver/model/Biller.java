/*
 * Bank backend stand-in: a biller (company the bank collects payments for) of a category, e.g. a
 * mobile operator with the number prefixes that are its own. Seeded in seed.json "billers".
 */
package bankserver.model;

public class Biller {
    /** The provider slug products and customer numbers refer to (BillerProduct.provider). */
    public String slug;
    public String name;
    /** pln-prepaid, pln-postpaid, pulsa, data-package or mobile-postpaid. */
    public String category;
    /** Mobile operators: the 4-digit number prefixes, comma separated ("0811,0812"). */
    public String prefixes = "";
}
