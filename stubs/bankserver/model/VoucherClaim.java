/*
 * Bank backend stand-in: a voucher a customer has claimed ("downloaded") with his credit card: the
 * code the merchant redeems (serial number).
 */
package bankserver.model;

public class VoucherClaim {
    public String cif;
    public String voucherKey;
    /** The credit card the voucher was claimed with. */
    public String memberCardId;
    public String serialNumber;
    /** yyyy-MM-dd HH:mm:ss. */
    public String claimedAt;
}
