/*
 * Bank backend stand-in: one entry of the bank's master data (occupations, industries, positions,
 * incomes, account purposes, sources of funds, marital status) as the onboarding forms pick them.
 */
package bankserver.model;

public class MasterItem {
    public String code;
    public String titleId;
    public String titleEn;
    /** Postal code of a kelurahan (sub-district) entry; empty for other lists. */
    public String zip;
}
