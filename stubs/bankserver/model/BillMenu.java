/*
 * Bank backend stand-in: one product row of the app's Top-up & Pay menu as the bank lists it
 * (seed "billMenus"): its id, name, the page it links to, its Indonesian and English titles (as the
 * menu icons show them) and whether it is flagged new (the menu shows a badge on that icon).
 */
package bankserver.model;

public class BillMenu {
    public String menuId;
    public String menuName;
    public String menuUrl = "";
    public String titleId;
    public String titleEn;
    public boolean isNew;
}
