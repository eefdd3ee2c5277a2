/*
 * Realm-stored transfer record whose fields Gson maps from JSON names such as trans_name and
 * no_hp. mapFrom builds a new instance in which each string field is passed through the helper's
 * decryptKeystore, while id and date are copied as they are. a() returns the same id as getId(),
 * and o() returns the same flagging value as getFlag().
 */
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
    /**
     * The JSON key is spelled beneficery_acc, and the field name and accessors follow that
     * spelling.
     */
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
    /**
     * Has no SerializedName, so Gson maps it by its field name; mapFrom copies it without
     * decryption.
     */
    public Date date;

    // Returns a copy whose text values are decrypted with the given helper.
    public TransferDetail mapFrom(CryptoHelper cryptoHelper) {
        // Created with new rather than through Realm, so the copy is an unmanaged object that is
        // not stored until it is inserted.
        TransferDetail transferDetail = new TransferDetail();
        // The id is copied without decryption, read through a(), which returns the same field as
        // getId().
        transferDetail.setId(a());
        transferDetail.setTransName(cryptoHelper.decryptKeystore(getTransName()));
        transferDetail.setAliasName(cryptoHelper.decryptKeystore(getAliasName()));
        transferDetail.setBeneficeryAcc(cryptoHelper.decryptKeystore(getBeneficeryAcc()));
        transferDetail.setAccNo(cryptoHelper.decryptKeystore(getAccNo()));
        transferDetail.setVaNo(cryptoHelper.decryptKeystore(getVaNo()));
        transferDetail.setPhone(cryptoHelper.decryptKeystore(getPhone()));
        transferDetail.setCodeBank(cryptoHelper.decryptKeystore(getCodeBank()));
        transferDetail.setNominal(cryptoHelper.decryptKeystore(getNominal()));
        transferDetail.setMessage(cryptoHelper.decryptKeystore(getMessage()));
        // o() reads the flagging field, the same value getFlag() returns.
        transferDetail.setFlagging(cryptoHelper.decryptKeystore(o()));
        // The same Date object is assigned, so changing it through one record also changes it for
        // the other.
        transferDetail.setDate(getDate());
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

    /**
     * No-argument constructor, which Realm needs in order to create instances.
     */
    public TransferDetail() {
    }

    public Integer a() {
        return this.id;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getMessage() {
        return this.message;
    }

    public String getVaNo() {
        return this.vaNo;
    }

    public String getAccNo() {
        return this.accNo;
    }

    public String getBeneficeryAcc() {
        return this.beneficeryAcc;
    }

    public String getAliasName() {
        return this.aliasName;
    }

    public String getTransName() {
        return this.transName;
    }

    public String getCodeBank() {
        return this.codeBank;
    }

    public Date getDate() {
        return this.date;
    }

    public String o() {
        return this.flagging;
    }

    public String getNominal() {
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
