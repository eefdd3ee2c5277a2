/*
 * Bank backend stand-in: a product information page the bank publishes (URL.PRODUCT_MOTION_LIST
 * lists the titles, URL.PRODUCT_INFO gives the HTML), in Indonesian and English.
 */
package bankserver.model;

public class ProductInfo {
    public String id;
    public String titleId;
    public String titleEn;
    /** HTML. */
    public String contentId;
    public String contentEn;
}
