/*
 * Bank backend stand-in: a lifestyle partner service offered in the app (URL.LIFESTYLE_LIST), its
 * terms (URL.TNC_DETAIL with the partner's code) and its page, which the stand-in serves itself
 * under "partner/<code>" (the partner's real site cannot be had). A partner with no page gives
 * 404 there.
 */
package bankserver.model;

public class LifestylePartner {
    public int id;
    public String code;
    public int priority;
    /** 1 active, 0 not offered (left out of the list). */
    public int status = 1;
    public String titleId;
    public String titleEn;
    /** HTML of the partner's terms. */
    public String termsId;
    public String termsEn;
    /** HTML of the partner's page; null: the page is gone (404). */
    public String page;
}
