package app.util3;

import android.content.Context;

import app.transfer.TransferDetail;
import app.transfer.TransferOption;
import app.ui.callbacks.CryptoHelper;

import java.security.NoSuchAlgorithmException;

import io.realm.Realm;
import io.realm.RealmResults;

/**
 * The app's preference store and favourite history, kept in Realm.
 *
 * A preference is a TransferOption row whose key and value are both stored encrypted with
 * {@link CryptoHelper#encrypt}; reads decrypt the value again. The session key ("363a") is kept
 * in memory only (GlobalPrefs.cachedValue) and never written to Realm.
 */
public class RealmHelper {
    public final Realm realm;
    public final CryptoHelper crypto;
    public final CryptoHelper cipher;

    public RealmHelper(Realm realm) {
        this.realm = realm;
        this.crypto = new CryptoHelper();
        this.cipher = this.crypto;
    }

    /** The default Realm of the app (favorite.db, configured in BaseLangguage). */
    public static Realm openRealm(Context context) {
        Realm.init(context);
        return Realm.getDefaultInstance();
    }

    public static Realm getRealm(Context context) {
        return openRealm(context);
    }

    public static Realm getPreferences(Context context) {
        return openRealm(context);
    }

    public static Realm createRealmDafault(Context context) {
        return openRealm(context);
    }

    public static Realm createStore(Context context) {
        return openRealm(context);
    }

    public static Realm createClient(Context context) {
        return openRealm(context);
    }

    private TransferOption findOption(String key) {
        try {
            return realm.where(TransferOption.class).equalTo("key", crypto.encrypt(key)).findFirst();
        } catch (NoSuchAlgorithmException e) {
            AppHelper.recordException(new RuntimeException("RealmHelper_getPref() : " + e.getMessage()));
            return null;
        }
    }

    /** The stored value as it is in Realm, not decrypted; "" when there is none. */
    public String getRawString(String key) {
        TransferOption option = findOption(key);
        return option != null && option.value != null ? option.value : "";
    }

    /**
     * The decrypted value, or "" when the key was never saved. A value that was written without
     * encryption is returned as stored.
     */
    public String getDecryptedPref(String key) {
        if (GlobalConst.SESSIONKEY.equals(key)) {
            String session = GlobalPrefs.getInstance().cachedValue;
            return session != null ? session : "";
        }
        String stored = getRawString(key);
        String plain = crypto.decrypt(stored);
        return plain != null ? plain : stored;
    }

    public String getPref(String key) {
        return getDecryptedPref(key);
    }

    public String decryptPref(String key) {
        return getDecryptedPref(key);
    }

    public String decrypt(String key) {
        return getDecryptedPref(key);
    }

    public String getString(String key) {
        return getDecryptedPref(key);
    }

    public String getHelperValue(String key) {
        return getDecryptedPref(key);
    }

    public String getPrefData(String key) {
        return getDecryptedPref(key);
    }

    /** Inserts or replaces the value of option.key; new rows take the largest id plus one. */
    public void savePref(TransferOption option) {
        String key = option.key;
        if (GlobalConst.SESSIONKEY.equals(key)) {
            GlobalPrefs.getInstance().cachedValue = option.value;
            return;
        }
        try {
            String encryptedKey = crypto.encrypt(key);
            String encryptedValue = option.value != null ? crypto.encrypt(option.value) : null;
            realm.beginTransaction();
            TransferOption saved = realm.where(TransferOption.class).equalTo("key", encryptedKey).findFirst();
            if (saved == null) {
                Number maxId = realm.where(TransferOption.class).max("id");
                saved = new TransferOption(encryptedKey, encryptedValue);
                saved.setId(maxId != null ? 1L + maxId.longValue() : 1L);
                realm.copyToRealm(saved);
            } else {
                saved.setValue(encryptedValue);
            }
            realm.commitTransaction();
        } catch (NoSuchAlgorithmException e) {
            AppHelper.recordException(new RuntimeException("RealmHelper_savePref() : " + e.getMessage()));
        }
    }

    public void saveOption(TransferOption option) {
        savePref(option);
    }

    public void save(TransferOption option) {
        savePref(option);
    }

    public void addOption(TransferOption option) {
        savePref(option);
    }

    public void savePref(String key, String value) {
        savePref(new TransferOption(key, value));
    }

    public void setPref(String key, String value) {
        savePref(new TransferOption(key, value));
    }

    public void saveHelperValue(String key, String value) {
        savePref(new TransferOption(key, value));
    }

    /** The saved favourites (TransferDetail rows). */
    public RealmResults<TransferDetail> getHistory() {
        return realm.where(TransferDetail.class).findAll();
    }

    public void deleteById(Integer id) {
        realm.beginTransaction();
        TransferDetail detail = realm.where(TransferDetail.class).equalTo("id", id).findFirst();
        if (detail != null) {
            detail.deleteFromRealm();
        }
        realm.commitTransaction();
    }

    /** Flags the saved favourite at this position of getHistory as moved to the server ("1", see deleteFlagged). */
    public void markMigrated(int index) {
        realm.beginTransaction();
        RealmResults<TransferDetail> saved = getHistory();
        if (index >= 0 && index < saved.size()) {
            saved.get(index).setFlagging("1");
        }
        realm.commitTransaction();
    }

    /** Deletes the favourites whose flag was stored unencrypted as "1". */
    public void deleteFlagged() {
        realm.beginTransaction();
        realm.where(TransferDetail.class).equalTo("flagging", "1").findAll().deleteAllFromRealm();
        realm.commitTransaction();
    }
}
