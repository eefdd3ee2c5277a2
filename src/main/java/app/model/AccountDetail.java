/*
 * Holds one account as Gson maps it from snake_case JSON keys such as acc_no and acc_bal. Every
 * amount, date and flag is kept as text, except the eligibility flag, which is a Boolean. Each
 * constructor sets a larger subset of the fields for callers that build an account locally, and
 * every field a constructor skips stays null. Getters expose most fields. Setters let callers
 * change only the number, balance, currency, name, relation, account type, gcn and masked number
 * after parsing.
 */
package app.model;

import app.account.model.AccTrxDetail;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class AccountDetail {

    @SerializedName("acc_no")
    private String accNo;
    @SerializedName("acc_bal")
    private String accBal;
    @SerializedName("acc_curr")
    private String accCurr;
    @SerializedName("acc_type")
    private String accType;
    @SerializedName("acc_prod_cd")
    private String accProdCd;
    @SerializedName("acc_prod_name")
    private String accProdName;
    @SerializedName("acc_name")
    private String accName;
    @SerializedName("acc_card_no")
    private String accCardNo;
    @SerializedName("acc_flag_pin")
    private String accFlagPin;
    @SerializedName("acc_debet_flag")
    private String accDebetFlag;
    @SerializedName("acc_creation_date")
    private String accCreationDate;
    /**
     * Boxed Boolean, so a response without this key leaves it null rather than false, and callers
     * of getDcmEligibleFlag must handle null.
     */
    @SerializedName("DCM_eligible_flag")
    private Boolean dcmEligibleFlag;
    /**
     * Stays null, not an empty list, when the key is absent.
     */
    @SerializedName("acc_trx_detail")
    private List<AccTrxDetail> accTrxDetail = null;
    @SerializedName("relation")
    private String relation;
    @SerializedName("masking_acc_no")
    private String maskingAccNo;
    @SerializedName("acc_bal_idr")
    private String accBalIdr;
    @SerializedName("gcn")
    private String gcn;
    /**
     * Read from the key acctype, which is separate from acc_type above, so accType and accountType
     * can hold different values.
     */
    @SerializedName("acctype")
    private String accountType;

    /**
     * Leaves every field null until Gson or the setters fill it.
     */
    public AccountDetail() {
    }

    /**
     * The one-, three- and five-argument constructors differ only in how many leading fields they
     * set; everything else, including the product code and name, stays null.
     */
    public AccountDetail(String accNo) {
        this.accNo = accNo;
    }

    public AccountDetail(String accNo, String accBal, String accCurr) {
        this.accNo = accNo;
        this.accBal = accBal;
        this.accCurr = accCurr;
    }

    public AccountDetail(String accNo, String accBal, String accCurr, String accType, String accProdName) {
        this.accNo = accNo;
        this.accBal = accBal;
        this.accCurr = accCurr;
        this.accType = accType;
        this.accProdName = accProdName;
    }

    /**
     * The parameter order differs from the five-argument constructor: type comes second and
     * balance last, so positional string arguments must follow this order.
     */
    public AccountDetail(String accNo, String accType, String accProdCd, String accProdName, String accCurr,  String accName, String accBal) {
        super();
        this.accNo = accNo;
        this.accType = accType;
        this.accProdCd = accProdCd;
        this.accProdName = accProdName;
        this.accCurr = accCurr;
        this.accName = accName;
        this.accBal = accBal;
    }

    public String getAccNo() {
        return accNo;
    }

    public void setAccNo(String accNo) {
        this.accNo = accNo;
    }

    public String getAccBal() {
        return accBal;
    }

    public void setAccBal(String accBal) {
        this.accBal = accBal;
    }

    public String getAccCurr() {
        return accCurr;
    }

    public void setAccCurr(String accCurr) {
        this.accCurr = accCurr;
    }

    public String getAccType() {
        return accType;
    }

    /** The JSON names of accNo, accBal, accCurr and accName, as Kotlin callers read them (acc_no ...). */
    public String getAcc_no() {
        return accNo;
    }

    public String getAcc_bal() {
        return accBal;
    }

    public String getAcc_curr() {
        return accCurr;
    }

    public String getAcc_name() {
        return accName;
    }

    public String getAccProdCd() {
        return accProdCd;
    }

    public String getAccProdName() {
        return accProdName;
    }

    public String getAccName() {
        return accName;
    }

    public void setAccName(String accName) {
        this.accName = accName;
    }

    public String getAccCreationDate() {
        return accCreationDate;
    }

    public Boolean getDcmEligibleFlag() {
        return dcmEligibleFlag;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getMaskingAccNo() {
        return maskingAccNo;
    }

    public String getAccBalIdr() {
        return accBalIdr;
    }

    public String getAccDebetFlag() {
        return accDebetFlag;
    }

    public void setGcn(String gcn) {
        this.gcn = gcn;
    }

    public String getGcn() {
        return gcn;
    }

    public void setMaskingAccNo(String maskingAccNo) {
        this.maskingAccNo = maskingAccNo;
    }
}
