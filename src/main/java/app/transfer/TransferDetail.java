package app.transfer;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

import app.ui.callbacks.CryptoHelper;
import io.realm.RealmObject;

public class TransferDetail extends RealmObject {
    @SerializedName("id")
    private Integer id;
    @SerializedName("trans_name")
    private String transName;
    @SerializedName("alias_name")
    private String aliasName;
    @SerializedName("acc_no")
    private String accNo;
    @SerializedName("beneficery_acc")
    private String beneficeryAcc;
    @SerializedName("va_no")
    private String vaNo;
    @SerializedName("no_hp")
    private String phone;
    @SerializedName("code_bank")
    private String codeBank;
    @SerializedName("nominal")
    private String nominal;
    @SerializedName("message")
    private String message;
    @SerializedName("flagging")
    private String flagging;
    public Date date;

    // Returns a copy whose text values are decrypted with the given helper.
    public TransferDetail mapFrom(CryptoHelper cryptoHelper) {
        // Only the String fields go through decryptKeystore. id and date are copied as stored. A
        // new field must be added here too, or the copy leaves it null.
        TransferDetail transferDetail = new TransferDetail();
        transferDetail.setId(a());
        transferDetail.setTransName(cryptoHelper.decryptKeystore(k()));
        transferDetail.setAliasName(cryptoHelper.decryptKeystore(j()));
        transferDetail.setBeneficeryAcc(cryptoHelper.decryptKeystore(h()));
        transferDetail.setAccNo(cryptoHelper.decryptKeystore(g()));
        transferDetail.setVaNo(cryptoHelper.decryptKeystore(f()));
        transferDetail.setPhone(cryptoHelper.decryptKeystore(b()));
        transferDetail.setCodeBank(cryptoHelper.decryptKeystore(l()));
        transferDetail.setNominal(cryptoHelper.decryptKeystore(p()));
        transferDetail.setMessage(cryptoHelper.decryptKeystore(c()));
        transferDetail.setFlagging(cryptoHelper.decryptKeystore(o()));
        transferDetail.setDate(m());
        return transferDetail;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNominal(String nominal) {
        this.nominal = nominal;
    }

    public void setTransName(String transName) {
        this.transName = transName;
    }

    public void setVaNo(String vaNo) {
        this.vaNo = vaNo;
    }

    public TransferDetail() {
    }

    public Integer a() {
        return this.id;
    }

    public String b() {
        return this.phone;
    }

    public String c() {
        return this.message;
    }

    public String f() {
        return this.vaNo;
    }

    public String g() {
        return this.accNo;
    }

    public String h() {
        return this.beneficeryAcc;
    }

    public String j() {
        return this.aliasName;
    }

    public String k() {
        return this.transName;
    }

    public String l() {
        return this.codeBank;
    }

    public Date m() {
        return this.date;
    }

    public String o() {
        return this.flagging;
    }

    public String p() {
        return this.nominal;
    }

    public void setAccNo(String str) {
        this.accNo = str;
    }

    public void setAliasName(String str) {
        this.aliasName = str;
    }

    public void setBeneficeryAcc(String str) {
        this.beneficeryAcc = str;
    }

    public void setCodeBank(String str) {
        this.codeBank = str;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public void setFlagging(String str) {
        this.flagging = str;
    }

    public void setId(Integer num) {
        this.id = num;
    }

    public Integer getId() {
        return this.id;
    }

    public String getFlag() {
        return this.flagging;
    }
}
