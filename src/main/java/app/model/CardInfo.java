/*
 * Holds one card as Gson maps it from snake_case JSON keys, with number, masked number, status,
 * currency, limits and expiry all kept as text, unparsed. Getters read most fields, and setters
 * let callers overwrite several of them after parsing. cardProduct, cardPostTrxDetail and gcn have
 * no accessors here. creditLimitBalanceIdr and expiryDate can only be read, so only Gson fills
 * them.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class CardInfo {

    @SerializedName("card_number")
    private String cardNumber;
    @SerializedName("masking_card_number")
    private String maskingCardNumber;
    @SerializedName("card_holder_short_name")
    private String cardHolderShortName;
    @SerializedName("card_status")
    private String cardStatus;
    @SerializedName("card_product")
    private String cardProduct;
    @SerializedName("card_curr")
    private String cardCurr;
    /**
     * Both limit values arrive and leave as strings, and this class does no numeric parsing or
     * formatting on them.
     */
    @SerializedName("credit_limit_balance")
    private String creditLimitBalance;
    @SerializedName("credit_limit_balance_idr")
    private String creditLimitBalanceIdr;
    @SerializedName("expiry_date")
    private String expiryDate;
    /**
     * The posted transactions, each a CardTransaction. This stays null rather than becoming an
     * empty list when the key is missing.
     */
    @SerializedName("card_post_trx_detail")
    private List<CardTransaction> cardPostTrxDetail = null;
    @SerializedName("card_block_code")
    private String cardBlockCode;
    @SerializedName("relation")
    private String relation;
    @SerializedName("gcn")
    private String gcn;

    public String getCardBlockCode() {
        return cardBlockCode;
    }

    public String getCardCurr() {
        return cardCurr;
    }

    public String getCardHolderShortName() {
        return cardHolderShortName;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCardStatus() {
        return cardStatus;
    }

    public String getCreditLimitBalance() {
        return creditLimitBalance;
    }

    public String getCreditLimitBalanceIdr() {
        return creditLimitBalanceIdr;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getMaskingCardNumber() {
        return maskingCardNumber;
    }

    public String getRelation() {
        return relation;
    }

    public void setCardBlockCode(String cardBlockCode) {
        this.cardBlockCode = cardBlockCode;
    }

    public void setCardStatus(String cardStatus) {
        this.cardStatus = cardStatus;
    }

    public void setCardCurr(String cardCurr) {
        this.cardCurr = cardCurr;
    }

    public void setCardHolderShortName(String cardHolderShortName) {
        this.cardHolderShortName = cardHolderShortName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCreditLimitBalance(String creditLimitBalance) {
        this.creditLimitBalance = creditLimitBalance;
    }

    public void setMaskingCardNumber(String maskingCardNumber) {
        this.maskingCardNumber = maskingCardNumber;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }
}
