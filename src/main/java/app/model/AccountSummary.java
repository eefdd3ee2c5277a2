/*
 * Carries eight account fields under the same JSON keys that AccountDetail uses. It has no getters
 * or setters, so the values are fixed by the one constructor and are read only by reflection, as
 * Gson does when it serializes.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class AccountSummary {
    @SerializedName("acc_no")
    private String accNo;
    @SerializedName("acc_debet_flag")
    private String accDebetFlag;
    @SerializedName("acc_bal")
    private String accBal;
    @SerializedName("acc_curr")
    private String accCurr;
    @SerializedName("acc_name")
    private String accName;
    @SerializedName("acc_type")
    private String accType;
    @SerializedName("acc_prod_name")
    private String accProdName;
    @SerializedName("acc_prod_cd")
    private String accProdCd;

    /**
     * All parameters are strings, and the debit flag sits between number and balance, so arguments
     * passed in the wrong order still compile.
     */
    public AccountSummary(
            String accNo, String accDebetFlag,
            String accBal, String accCurr,
            String accName, String accType,
            String accProdName, String accProdCd) {
        this.accNo = accNo;
        this.accDebetFlag = accDebetFlag;
        this.accBal = accBal;
        this.accCurr = accCurr;
        this.accName = accName;
        this.accType = accType;
        this.accProdName = accProdName;
        this.accProdCd = accProdCd;
    }
}
