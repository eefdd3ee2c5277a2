/*
 * Bank backend stand-in: one terms-and-conditions document (URL.TNC_LIST / URL.TNC_DETAIL).
 */
package bankserver.model;

public class Tnc {
    public String code;
    public String titleId;
    public String titleEn;
    /** HTML. */
    public String contentId;
    public String contentEn;
    /** yyyy-MM-dd */
    public String created;
    public String updated;
}
