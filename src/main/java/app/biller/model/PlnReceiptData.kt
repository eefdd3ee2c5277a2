/*
 * Holds the receipt data for a PLN transaction: reference and transaction numbers, status code,
 * date, source and beneficiary details, amounts, biller ID and an optional BillerDetailProduct.
 * Gson fills it as the payload of PlnReceiptResponse.
 */
package app.biller.model

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other models here, every field defaults to null rather than "". A missing key and an
 * explicit JSON null therefore both end up null, so callers need null checks on every field. All
 * fields are var, so the receipt can be changed after parsing.
 */
data class PlnReceiptData(

        @SerializedName("refno")
        var refNo: String? = null,

        @SerializedName("sourcemsg")
        var sourceMsg: String? = null,

        @SerializedName("trxno")
        var trxNo: String? = null,

        @SerializedName("beneficiaryname")
        var beneficiaryName: String? = null,

        @SerializedName("productid")
        var productId: String? = null,

        @SerializedName("statuscd")
        var statusCode: String? = null,

        @SerializedName("trxdate")
        var trxDate: String? = null,

        @SerializedName("beneficiarybank")
        var beneficiaryBank: String? = null,

        @SerializedName("sourceaccno")
        var sourceAccNo: String? = null,

        @SerializedName("detailproducts")
        var detailProducts: BillerDetailProduct? = null,

        @SerializedName("expireddate")
        var expiredDate: String? = null,

        @SerializedName("beneficiaryaccno")
        var beneficiaryAccNo: String? = null,

        @SerializedName("trxtype")
        var trxType: String? = null,

        @SerializedName("trxamount")
        var trxAmount: String? = null,

        @SerializedName("trxfee")
        var trxFee: String? = null,

        @SerializedName("billerid")
        var billerId: String? = null,

        @SerializedName("customerno")
        var customerNo: String? = null) {

        /**
         * Several labels differ from the property names: statusCode prints as "statuscd",
         * detailProducts as "detailProduct", trxType as "trxtype", trxAmount as "amount" and
         * trxFee as "fee". A freshly constructed PlnReceiptData() prints
         * "PLNReceiptData(refNo=null, sourceMsg=null, …, customerNo=null)", because appending a
         * null String writes the text "null".
         */
        override fun toString(): String {
                return StringBuilder("PLNReceiptData(refNo=").append(refNo)
                        .append(", sourceMsg=")
                        .append(sourceMsg)
                        .append(", trxNo=")
                        .append(trxNo)
                        .append(", beneficiaryName=")
                        .append(beneficiaryName)
                        .append(", productId=")
                        .append(productId)
                        .append(", statuscd=")
                        .append(statusCode)
                        .append(", trxDate=")
                        .append(trxDate)
                        .append(", beneficiaryBank=")
                        .append(beneficiaryBank)
                        .append(", sourceAccNo=")
                        .append(sourceAccNo)
                        .append(", detailProduct=")
                        .append(detailProducts)
                        .append(", expiredDate=")
                        .append(expiredDate)
                        .append(", beneficiaryAccNo=")
                        .append(beneficiaryAccNo)
                        .append(", trxtype=")
                        .append(trxType)
                        .append(", amount=")
                        .append(trxAmount)
                        .append(", fee=")
                        .append(trxFee)
                        .append(", billerId=")
                        .append(billerId)
                        .append(", customerNo=").append(customerNo).append(')')
                        .toString()
        }
}
