package app.realm.schema;

import java.util.Date;

/**
 * Read accessors for FavoriteModel. Each camelCase getter reads the snake_case column named in its
 * doc; for example, getNoHp reads no_hp. getId and getDate may return null.
 */
public interface FavoriteModelAccessors {

    /**
     * @return the value of id
     */
    public Integer getId();

    /**
     * @return the value of trans_name
     */
    public String getTransName();

    /**
     * @return the value of alias_name
     */
    public String getAliasName();

    /**
     * @return the value of acc_no
     */
    public String getAccNo();

    /**
     * @return the value of beneficery_acc
     */
    public String getBeneficeryAcc();

    /**
     * @return the value of va_no
     */
    public String getVaNo();

    /**
     * @return the value of no_hp
     */
    public String getNoHp();

    /**
     * @return the value of code_bank
     */
    public String getCodeBank();

    /**
     * @return the value of nominal
     */
    public String getNominal();

    /**
     * @return the value of message
     */
    public String getMessage();

    /**
     * @return the value of flagging
     */
    public String getFlagging();

    /**
     * @return the value of date
     */
    public Date getDate();

}
