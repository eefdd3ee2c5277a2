package app.model;

/**
 * One voucher of the "my vouchers" lists (VoucherAdapter, MerchantAdapter). content is the
 * merchant's description line; pathImage is the already decoded image URL.
 */
public class Voucher {

    public String merchantTitle;
    public String content;
    public String voucherName;
    public String voucherKey;
    public String promoStartDate;
    public String promoEndDate;
    public String pathImage;
    public String memberCardId;

    public Voucher(String merchantTitle, String content, String voucherName, String voucherKey,
                   String promoStartDate, String promoEndDate, String pathImage, String memberCardId) {
        this.merchantTitle = merchantTitle;
        this.content = content;
        this.voucherName = voucherName;
        this.voucherKey = voucherKey;
        this.promoStartDate = promoStartDate;
        this.promoEndDate = promoEndDate;
        this.pathImage = pathImage;
        this.memberCardId = memberCardId;
    }
}
