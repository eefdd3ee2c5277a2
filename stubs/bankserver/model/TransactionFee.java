/*
 * Bank backend stand-in: the fee the bank charges for one kind of transaction (URL.INFO_FEE_LIMIT),
 * in rupiah; 0 is free.
 */
package bankserver.model;

public class TransactionFee {
    public String id;
    public String descId;
    public String descEn;
    public long amount;
}
