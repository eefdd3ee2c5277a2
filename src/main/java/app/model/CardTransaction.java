/*
 * Describes one card transaction as Gson maps it from JSON, with amounts, dates and codes as text
 * and a primitive convert flag. The second constructor fills only the billing amount, mcc,
 * authorization number, transaction date, description and flag, for items built locally; all other
 * strings stay null. After construction, only the transaction date can be changed.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class CardTransaction {

    @SerializedName("posting_date")
    private String postingDate;
    @SerializedName("transaction_code")
    private String transactionCode;
    @SerializedName("transaction_amount")
    private String transactionAmount;
    @SerializedName("transaction_currency")
    private String transactionCurrency;
    @SerializedName("billing_amount")
    private String billingAmount;
    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private String type;
    @SerializedName("mcc")
    private String mcc;
    @SerializedName("authorization_number")
    private String authorizationNumber;
    @SerializedName("transaction_date")
    private String transactionDate;
    @SerializedName("acquirer_reference_number")
    private String acquirerReferenceNumber;
    @SerializedName("card_product")
    private String cardProduct;
    /**
     * Primitive boolean, so a response without this key leaves it false rather than null.
     */
    @SerializedName("convert_flag")
    private boolean convertFlag;

    public CardTransaction() {
    }

    /**
     * The flag parameter is a boxed Boolean that is unboxed on assignment, so passing null throws
     * NullPointerException.
     */
    public CardTransaction(String billingAmount, String mcc, String authorizationNumber, String transactionDate, String description, Boolean convertFlag) {
        this.billingAmount = billingAmount;
        this.mcc = mcc;
        this.authorizationNumber = authorizationNumber;
        this.transactionDate = transactionDate;
        this.description = description;
        this.convertFlag = convertFlag;
    }

    public String getBillingAmount() {
        return billingAmount;
    }

    /**
     * The only setter in the class.
     */
    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public String getAcquirerReferenceNumber() {
        return acquirerReferenceNumber;
    }

    public String getAuthorizationNumber() {
        return authorizationNumber;
    }

    public String getDescription() {
        return description;
    }

    public String getMcc() {
        return mcc;
    }

    public String getPostingDate() {
        return postingDate;
    }

    public String getTransactionCode() {
        return transactionCode;
    }

    public String getTransactionCurrency() {
        return transactionCurrency;
    }

    public String getTransactionDate() {
        return transactionDate;
    }

    public String getType() {
        return type;
    }

    public boolean isConvertFlag() {
        return convertFlag;
    }
}
