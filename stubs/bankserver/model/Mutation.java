/*
 * Bank backend stand-in: one booked movement (mutation) of a deposit account: what the account
 * history (URL.V1), the mini statement (URL.SUBMIT_VOUCHER) and the monthly e-statement (URL.W1)
 * are built from. Seeded in seed.json "mutations"; transfers and payments add theirs through
 * AccountHandlers.book.
 */
package bankserver.model;

import java.math.BigDecimal;

public class Mutation {
    public String id;
    /** The account it was booked on. */
    public String account;
    /** yyyy-MM-dd */
    public String date;
    /** HH:mm:ss */
    public String time;
    /** Always positive; type tells the direction. */
    public BigDecimal amount = BigDecimal.ZERO;
    /** D (debit, money out) or C (credit, money in). */
    public String type;
    /** Category as "code|Indonesian|English", e.g. "4|Transfer Keluar|Outgoing Transfer". */
    public String method;
    /** Description as "code|Indonesian|English". */
    public String detail;
    public String beneficiaryAccount = "";
    public String beneficiaryName = "";
    public String note = "";
}
