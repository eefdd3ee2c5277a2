/*
 * Holds one transaction history record as Gson maps it from JSON. Nearly every field is a string
 * that defaults to empty, so a missing key reads as "" rather than null. Each converter turns the
 * record into the receipt or result model of one product, copying the fields that model needs.
 * Some converters first split the pipe-separated description or productId, or the space-separated
 * trxDate, into parts. The product-named methods at the end only delegate to those converters, and
 * extra getters expose the same fields under lower-case names.
 */
package app.model;

import app.pelvelin.model.PelveLinReceiptModel;
import app.bill.model.BillModel;
import app.biller.model.BillerDetailProduct;
import app.billing.model.AdditionalInfo;
import app.bpjs.receipt.ReceiptBPJSModel;
import app.cardless.model.CardLessReceiptModel;
import app.debit.model.DebitRequestReceiptModel;
import app.debitcard.model.DebitHistoryAddressResponse;
import app.deposito.model.DepositoBreakModel;
import app.deposito.model.DepositoConfirmationModel;
import app.cyvizo.model.DataReceiptCyviZo;
import m.i.a.e0.g.a.a.history.HistoryReceipt;
import m.i.a.e0.g.a.a.history.DaldeRioHistoryResponse;
import app.payment.kvision.model.DataReceiptKVision;
import app.qris.model.QrisPaymentResultResp;
import app.util3.AppHelper;
import app.util3.DateFormats;
import app.util3.DateFormatter;
import com.google.gson.annotations.SerializedName;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TransactionData {

    /**
     * Both ids are primitives, so a missing key reads as 0, not null.
     */
    @SerializedName("id")
    private int recordId;

    @SerializedName("status_id")
    private int statusId;

    @SerializedName("productid")
    private String productId = "";

    /**
     * Textual status, distinct from statusId. toTopUpRecord treats exactly "00" as success.
     */
    @SerializedName("statuscd")
    private String statusCode = "";

    /**
     * toLedgerRequest, toHistoryItem, toTopUpRecord and toLedgerEntry split this on a single space
     * and expect the date before the space and the time after it. With no space, the parts they
     * take stay empty, and toHistoryItem still keeps the whole text as its date.
     */
    @SerializedName("trxdate")
    private String trxDate = "";

    @SerializedName("customerno")
    private String customerNo = ""; //customerId

    @SerializedName("trxno")
    private String trxNo = "";

    @SerializedName("beneficiaryname")
    private String beneficiaryName = ""; //customerName

    @SerializedName("trxamount")
    private String trxAmount = "";

    @SerializedName("trxfee")
    private String trxFee = "";

    @SerializedName("sourceaccno")
    private String sourceAccNo = "";

    //field for address
    @SerializedName("address_dcm_full")
    private DebitHistoryAddressResponse addressDcmFull;

    /**
     * Has no default, so it is null when the key is absent. toLedgerRequest, toHistoryItem,
     * toReceiptInfo and toLedgerEntry call it directly, so they need it present.
     */
    @SerializedName("detailproducts")
    private BillerDetailProduct detailProducts;

    /**
     * Also null when absent; toHistoryItem reads it directly.
     */
    @SerializedName("additional_info")
    private AdditionalInfo additionalInfo;

    @SerializedName("trxtype")
    private String trxType = "";

    /**
     * Pipe-separated product data. toMerchantInfo uses the first two parts, toPaymentDetail the
     * first six, and getProductName returns it whole.
     */
    @SerializedName("description")
    private String description = "";

    @SerializedName("due_date")
    private String dueDate = "";

    @SerializedName("rrn")
    private String rrn = "";

    @SerializedName("sourcemsg")
    private String sourceMsg = "";

    /**
     * toStatementItem takes the merchant PAN from this field first and falls back to benefAccNo
     * only when this one is empty.
     */
    @SerializedName("beneficiaryaccno")
    private String beneficiaryAccNo = "";

    @SerializedName("purpose_transaction")
    private String purposeTransaction = "";

    @SerializedName("beneficiarybank")
    private String beneficiaryBank = "";

    @SerializedName("bankname")
    private String bankName = "";

    @SerializedName("refno")
    private String refNo = "";

    @SerializedName("expireddate")
    private String expiredDate = "";

    //fields for qris transaction history

    @SerializedName("merchant_name")
    private String merchantName = "";

    @SerializedName("benefaccno")
    private String benefAccNo = "";

    @SerializedName("merchant_location")
    private String merchantLocation = "";

    @SerializedName("merchant_id")
    private String merchantId = "";

    //qris string field

    @SerializedName("gcn2")
    private String gcn2 = "";

    @SerializedName("cr_debt_account_number")
    private String crDebtAccountNumber = "";

    @SerializedName("acquirer_name")
    private String acquirerName = "";

    @SerializedName("gcn")
    private String gcn = "";

    @SerializedName("customer_pan")
    private String customerPan = "";

    @SerializedName("terminal_label")
    private String terminalLabel = "";

    @SerializedName("phone_number")
    private String phoneNumber = "";

    @SerializedName("tip_amount")
    private String tipAmount = "";

    @SerializedName("payment_method")
    private String paymentMethod = "";

    @SerializedName("receiver_name")
    private String receiverName = "";

    @SerializedName("created_date")
    private String createdDate = "";

    /**
     * Copies the record into a QRIS result. The transaction id is set only when trxNo is
     * non-empty. The merchant PAN stays unset when both account fields are empty. All other values
     * are copied as they are, with sourceAccNo as the debit account, statusCode as the status id
     * and trxDate as the created date.
     */
    public QrisPaymentResultResp toStatementItem() {
        QrisPaymentResultResp item = new QrisPaymentResultResp();
        if (trxNo != null && !trxNo.equalsIgnoreCase("")) item.setTransactionId(trxNo);
        if (beneficiaryAccNo != null && !beneficiaryAccNo.equalsIgnoreCase(""))
            item.setMerchantPan(beneficiaryAccNo);
        else if (benefAccNo != null && !benefAccNo.equalsIgnoreCase("")) item.setMerchantPan(benefAccNo);
        item.setTransactionAmount(trxAmount);
        item.setMerchantName(merchantName);
        item.setMerchantLocation(merchantLocation);
        item.setMerchantId(merchantId);
        item.setRrn(rrn);
        item.setGcn2(gcn2);
        item.setCrDebtAccountNumber(sourceAccNo);
        item.setAcquirerName(acquirerName);
        item.setGcn(gcn);
        item.setCustomerPan(customerPan);
        item.setStatusId(statusCode);
        item.setTerminalLabel(terminalLabel);
        item.setPhoneNumber(phoneNumber);
        item.setTipAmount(tipAmount);
        item.setId(recordId);
        item.setCustomerName(beneficiaryName);
        item.setCreatedDate(trxDate);
        item.setPaymentMethod(paymentMethod);
        return item;
    }

    /**
     * Formats trxDate twice through DateFormatter with the ISO seconds pattern, once to the
     * compact date and once to the compact time.
     */
    public DebitRequestReceiptModel toDcmRecord() {
        String date = DateFormatter.INSTANCE.formatDate(trxDate, DateFormats.INSTANCE.getCompactDate(), DateFormats.INSTANCE.getIsoDateTimeSeconds());
        String time = DateFormatter.INSTANCE.formatDate(trxDate, DateFormats.INSTANCE.getCompactTime(), DateFormats.INSTANCE.getIsoDateTimeSeconds());
        DebitHistoryAddressResponse address = addressDcmFull;
        // An address that has no title also takes the null branch, so its street, rt, rw and
        // postal code are dropped along with the title fields.
        if (address != null && address.getAddressTitle() != null) {
            return new DebitRequestReceiptModel(
                    statusCode,
                    date,
                    time,
                    productId,
                    trxAmount,
                    address.getAddress(),
                    address.getAddressRt(),
                    address.getAddressRw(),
                    address.getAddressTitle().getTitleProvince(),
                    address.getAddressTitle().getTitleCity(),
                    address.getAddressTitle().getTitleDistrict(),
                    address.getAddressTitle().getTitleSubDistrict(),
                    address.getPostalCode(),
                    trxNo);
        } else {
            // The eight nulls stand for street, rt, rw, province, city, district, sub-district and
            // postal code.
            return new DebitRequestReceiptModel(
                    statusCode,
                    date,
                    time,
                    productId,
                    trxAmount,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    trxNo);
        }
    }

    public DepositoBreakModel toMerchantInfo() {
        // The pipe is escaped because split takes a regex. For "A|B", part 1 (B) goes before part
        // 0 (A) in the constructor. String.split drops trailing empty parts, so "A|" yields one
        // part and takes the blank branch, as does an empty description.
        String[] productInfo = description.split("\\|");
        if (productInfo.length >= 2) {
            return new DepositoBreakModel(sourceAccNo, trxAmount, "", trxDate, productInfo[1], productInfo[0], trxNo);
        } else {
            return new DepositoBreakModel(sourceAccNo, trxAmount, "", trxDate, "", "", trxNo);
        }

    }

    public PelveLinReceiptModel toSummaryRow() {
        // Starts from a model whose twelve strings are all empty, then sets twelve fields from the
        // record. trxType becomes the transfer method and sourceMsg the message info.
        PelveLinReceiptModel item = new PelveLinReceiptModel("", "", "", "", "", "", "", "", "", "", "", "");
        item.setStatus(statusCode);
        item.setTrxDateTime(trxDate);
        item.setCreditorName(beneficiaryName);
        item.setCreditorBank(beneficiaryBank);
        item.setCreditorAccountNumber(beneficiaryAccNo);
        item.setTransferAmount(trxAmount);
        item.setAdminFee(trxFee);
        item.setTransferMethod(trxType);
        item.setTransactionPurpose(purposeTransaction);
        item.setTransactionId(trxNo);
        item.setMessageInfo(sourceMsg);
        item.setSourceAccountNumber(sourceAccNo);
        return item;
    }

    public DepositoConfirmationModel toPaymentDetail() {
        // Needs at least six non-empty trailing parts. Because split drops trailing empties,
        // "a|b|c|d|e|" has only five parts and takes the blank branch. The amount in both branches
        // goes through parseAmountToLong and is widened to double.
        String[] productInfo = description.split("\\|");
        if (productInfo.length >= 6) {
            return new DepositoConfirmationModel(
                    (double) app.util2.AppUtilsKt.parseAmountToLong(trxAmount), //amountToBuy
                    productInfo[2],//productDesc
                    productInfo[5],//sellerCif
                    productInfo[0],//productId
                    dueDate,//openDate
                    productInfo[1],//goodDailyRate
                    sourceAccNo,//accountDebitId
                    productInfo[4],//beneficiaryAccountNumber
                    trxDate,//maturityDate
                    productInfo[3],//beneficiaryAccountName
                    trxNo,//recordId
                    rrn//rrn
            );
        } else {
            return new DepositoConfirmationModel(
                    (double) app.util2.AppUtilsKt.parseAmountToLong(trxAmount), //amountToBuy
                    "",//productDesc
                    "",//sellerCif
                    "",//productId
                    dueDate,//openDate
                    "",//goodDailyRate
                    sourceAccNo,//accountDebitId
                    "",//beneficiaryAccountNumber
                    trxDate,//maturityDate
                    "",//beneficiaryAccountName
                    trxNo,//recordId
                    rrn//rrn
            );
        }
    }

    public ReceiptBPJSModel toLedgerRequest() {
        String date = "";
        String time = "";
        // Only the first two space-separated parts are used, and any later ones are ignored.
        String[] arr = trxDate.split(" ");
        if (arr.length>1){
            date = arr[0];
            time = arr[1];
        }
        // The final empty string and false are fixed values, not taken from the record.
        return new ReceiptBPJSModel(
                statusCode,
                beneficiaryName,
                customerNo,
                trxAmount,
                trxFee,
                date,
                time,
                detailProducts.getInactiveDate(),
                trxNo,
                detailProducts.getDescription(),
                detailProducts.getNominal(),
                sourceAccNo,
                "",
                false);
    }

    public BillModel toHistoryItem() {
        BillModel item = new BillModel();
        //shared property
        item.setMessageCode(statusCode);
        String time = "";
        String[] arr = trxDate.split(" ");
        if (arr.length>1){
            time = arr[1];
        }
        item.setDate(trxDate);
        item.setTime((time == null) ? "" : time);
        String pdamOperator = "";
        // Needs at least four pipe parts and joins the fourth and third in reverse order, so
        // "a|b|c|d" yields "d|c". With fewer parts, the operator stays empty.
        String[] productIdSplit = productId.split("\\|");
        if (productIdSplit.length > 3) {
            pdamOperator = productIdSplit[3] + "|" + productIdSplit[2];
        }
        item.setSourceAccountNumber(sourceAccNo);
        item.setSourceAccountName(additionalInfo.getSourceAccName());
        item.setAdditionalInfoPdamOperator(pdamOperator);
        item.setCustomerId(customerNo);
        item.setCustomerName(beneficiaryName);
        item.setAmount(trxAmount);
        item.setFee(trxFee);
        item.setTransactionId(trxNo);
        item.setDetailProductsBlth(detailProducts.getBlth());
        item.setBillCount(detailProducts.getBillCount());
        item.setAdditionalInfoBillNameEn(additionalInfo.getBillPeriodEn());
        item.setAdditionalInfoBillNameId(additionalInfo.getBillPeriodId());
        item.setAdditionalInfoPeriodeNameEn(additionalInfo.getPeriodeNameEn());
        item.setAdditionalInfoPeriodeNameId(additionalInfo.getPeriodeNameId());
        return item;
    }

    public HistoryReceipt toReceiptInfo() {
        // Starts from thirteen empty strings. The status, date, customer id, transaction id and
        // fee are always set. The postpaid detail's info text, customer name, period summary,
        // stand meter and amounts are copied only when detailProducts carries that detail;
        // otherwise they stay empty.
        HistoryReceipt item = new HistoryReceipt("", "", "", "", "", "", "", "", "", "", "", "", "");
        DaldeRioHistoryResponse detail = detailProducts.getDetailProductPostpaid();
        if (detail != null) item.setInfoText(detail.getInfoText());
        item.setStatusCode(statusCode);
        item.setDate(trxDate);
        item.setCustomerId(customerNo);
        if (detail != null) item.setCustomerName(detail.getCustomerName());
        if (detail != null) item.setBlthSummary(detail.getBlthSummary());
        if (detail != null) item.setStandMeter(detail.getStandMeterSummary());
        if (detail != null) item.setBillAmount(detail.getAmount());
        item.setTransactionId(trxNo);
        item.setAdministrationFee(trxFee);
        if (detail != null) item.setTotalAmount(detail.getTotalAmount());
        return item;
    }

    public DataReceiptKVision toTopUpRecord() {
        DataReceiptKVision item = new DataReceiptKVision();
        // The comparison is written with the literal first so that a null statusCode is simply not
        // a success. Any other code leaves the flag at the model's default.
        if ("00".equals(statusCode)) item.setSuccess(true);
        item.setStatusCd((statusCode == null) ? "" : statusCode);
        String date = "";
        String time = "";
        String[] arr = trxDate.split(" ");
        if (arr.length>1){
            date = arr[0];
            time = arr[1];
        }
        // converts yyyy-MM-dd to yyMMdd
        String formattedDate;
        try {
            if (date != null && date.length() > 0) {
                Date parsedDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                SimpleDateFormat format = new SimpleDateFormat("yyMMdd");
                formattedDate = String.valueOf(parsedDate != null ? format.format(parsedDate) : null);
            } else {
                formattedDate = "";
            }
        } catch (ParseException ex) {
            // A date part that does not fit yyyy-MM-dd is logged, and its raw text becomes the
            // date, so the receipt is still built.
            AppHelper.logException(ex);
            formattedDate = String.valueOf(date);
        }
        item.setDate(formattedDate);
        item.setTime((time == null) ? "" : time);
        item.setNominalTransfer((trxAmount == null) ? "" : trxAmount);
        item.setAdministrationFee((trxFee == null) ? "" : trxFee);
        item.setCustomerId((customerNo == null) ? "" : customerNo);
        item.setCustomerName((beneficiaryName == null) ? "" : beneficiaryName);
        // The product title is fixed text, not taken from productId.
        item.setProductTitle("Top Up");
        item.setTransactionId((trxNo == null) ? "" : trxNo);
        return item;
    }

    /**
     * Handles dates as toTopUpRecord does, but copies statusCode and the other strings without
     * null guards and sets no success flag.
     */
    public DataReceiptCyviZo toLedgerEntry() {
        DataReceiptCyviZo item = new DataReceiptCyviZo();
        item.setStatusCd(statusCode);
        String date = "";
        String time = "";
        String[] arr = trxDate.split(" ");
        if (arr.length>1){
            date = arr[0];
            time = arr[1];
        }
        // converts yyyy-MM-dd to yyMMdd
        String formattedDate;
        try {
            if (date != null && date.length() > 0) {
                Date parsedDate = new SimpleDateFormat("yyyy-MM-dd").parse(date);
                SimpleDateFormat format = new SimpleDateFormat("yyMMdd");
                formattedDate = String.valueOf(parsedDate != null ? format.format(parsedDate) : null);
            } else {
                formattedDate = "";
            }
        } catch (ParseException ex) {
            AppHelper.logException(ex);
            formattedDate = String.valueOf(date);
        }
        item.setDate(formattedDate);
        item.setTime((time == null) ? "" : time);
        item.setSourceAccNo(sourceAccNo);
        // Needs at least three pipe parts and takes the third, so "a|b|c" gives "c". With fewer
        // parts, index 2 throws ArrayIndexOutOfBoundsException.
        item.setProductTitle(productId.split("\\|")[2]);
        item.setCustomerId(customerNo);
        item.setCustomerName(beneficiaryName);
        item.setNominalTransfer(trxAmount);
        item.setAdministrationFee(trxFee);
        item.setTransactionId(trxNo);

        ArrayList<String> period = new ArrayList<>();
        // Needs detailProducts and its postpaid detail to be present. The period list always holds
        // exactly one entry.
        period.add(detailProducts.getDetailProductPostpaid().getBillPeriode());
        item.setPeriod(period);
        return item;
    }

    public CardLessReceiptModel toPaymentInfo() {
        // Passes trxDate unsplit, along with expiredDate, in the order the cardless model's
        // constructor takes them.
        return new CardLessReceiptModel(
                statusCode,
                trxType,
                trxDate,
                sourceAccNo,
                beneficiaryName,
                beneficiaryAccNo,
                expiredDate,
                trxAmount,
                trxFee,
                trxNo
        );
    }

    public String getBankName() {
        return bankName;
    }

    public String getBeneficiaryAccNo() {
        return beneficiaryAccNo;
    }

    public String getBeneficiaryBank() {
        return beneficiaryBank;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getProductId() {
        return productId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getSourceAccNo() {
        return sourceAccNo;
    }

    public String getSourceMsg() {
        return sourceMsg;
    }

    /**
     * The numeric status_id, not the text status that getStatusCode and getStatuscd return.
     */
    public int getStatusId() {
        return statusId;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String getTipAmount() {
        return tipAmount;
    }

    public String getTrxAmount() {
        return trxAmount;
    }

    public String getTrxDate() {
        return trxDate;
    }

    public String getTrxFee() {
        return trxFee;
    }

    public String getTrxNo() {
        return trxNo;
    }

    public String getTrxType() {
        return trxType;
    }

    // The record under the names the history list's receipt opener (ReceiptOpenAction) reads, and the
    // receipt models under its names.

    public String getProductid() {
        return productId;
    }

    public String getTrxtype() {
        return trxType;
    }

    public String getStatuscd() {
        return statusCode;
    }

    /**
     * The refno value under a different getter name.
     */
    public String getReferenceNo() {
        return refNo;
    }

    /** The product as the history describes it. */
    public String getProductName() {
        return description;
    }

    /**
     * Each of the seven product-named methods from here on returns a fresh result from its
     * matching converter above, so changes to the mapping belong in that converter.
     */
    public QrisPaymentResultResp toQrisResultResp() {
        return toStatementItem();
    }

    public DepositoBreakModel toDepositoBreakResp() {
        return toMerchantInfo();
    }

    public DepositoConfirmationModel toDepositoResultResp() {
        return toPaymentDetail();
    }

    public PelveLinReceiptModel toPelveLinReceiptModel() {
        return toSummaryRow();
    }

    public DataReceiptCyviZo toCyviZoReceipt() {
        return toLedgerEntry();
    }

    public ReceiptBPJSModel toReceiptRALNEFEN() {
        return toLedgerRequest();
    }

    public DebitRequestReceiptModel toDebitReceiptModel() {
        return toDcmRecord();
    }
}
