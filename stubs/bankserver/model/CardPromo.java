/*
 * Bank backend stand-in: a credit-card offer shown in the app's Kredit tab: a voucher a card holder
 * can claim (voucher list/detail), a merchant promo (merchant list) or a card event (event list).
 */
package bankserver.model;

public class CardPromo {
    /** Vouchers and merchant promos: the numeric key a push names and the app sends back (voucher_key / notificationID). */
    public String key;
    /** Merchant (vouchers, promos) or event title; promos and events are looked up by it. */
    public String title;
    public String titleDesc;
    /** Vouchers: the voucher's own name. */
    public String name;
    /** HTML terms of the deal. */
    public String dealDesc;
    /** yyyy-MM-dd. */
    public String startDate;
    public String endDate;
    /** Picture name under media/. */
    public String image;
    public String website;
    public String contact;
    /** Vouchers: how many can still be claimed. */
    public int stock;
}
