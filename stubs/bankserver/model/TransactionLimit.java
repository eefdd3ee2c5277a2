/*
 * Bank backend stand-in: the amount limits of one kind of transaction (URL.INFO_FEE_LIMIT), in
 * rupiah: the least and most per transaction and the most per day.
 */
package bankserver.model;

public class TransactionLimit {
    public String id;
    public String descId;
    public String descEn;
    public long minTrx;
    public long maxTrx;
    public long maxDaily;
}
