/*
 * Persists string, boolean, int, float and long values in the private SharedPreferences file
 * "globalsSharePref", and also carries many public in-memory fields. All of it is shared through
 * one lazily created singleton. Every string this class writes to the file is UTF-8 then Base64
 * encoded, and decoded on read; null, empty or failing values become "". Numbers and booleans are
 * stored raw, reading back 0 or false when unset. Each accessor takes a Context, looks the file up
 * by name and writes with apply, so the only order needed is that a value is saved before it is
 * read. The later alias methods only forward to earlier ones, and no method here writes the
 * in-memory fields to the file.
 */
package app.util3;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.elvera.mbanking.view.qualeBex.model.UserDataSaveTemp;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.json.JSONObject;

public class GlobalPrefs {
    /**
     * Public and mutable, so any caller can read, replace or null it directly. After it is nulled,
     * getInstance builds a fresh instance, which resets every in-memory field below.
     */
    public static GlobalPrefs sharedInstance;

    /**
     * Synchronized on the class, so two threads making the first call at the same moment still
     * share one instance. Later calls only return the stored reference.
     */
    public synchronized static GlobalPrefs getInstance() {
        if (sharedInstance == null) {
            sharedInstance = new GlobalPrefs();
        }
        return sharedInstance;
    }

    public void saveForegroundNotif(Context context, String data){
        // The Lazy is created and resolved on the next line within the same call, so it defers
        // nothing. Android returns the same SharedPreferences object for the same name within a
        // process, so every accessor here sees one shared map.
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = preferences.getValue().edit();
        // strings are stored Base64-encoded; an empty value or a failed encoding is stored as ""
        String encoded;
        if (AppHelper.isNotEmpty(data)) {
            try {
                // Base64.DEFAULT wraps output at 76 characters and ends it with a newline, so "hi"
                // is stored as aGk= followed by a newline. The getters decode with the same flag,
                // which accepts those line breaks.
                encoded = Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            } catch (Exception e) {
                AppHelper.logException(e);
                encoded = "";
            }
        } else {
            encoded = "";
        }
        // Empty input writes "" instead of removing the key, so getForegroundNotif returns "" both
        // for a cleared value and for one never set.
        editor.putString("KEY_GLO_FOREGROUND_NOTIF", encoded);
        // apply updates the in-memory map at once, so a following get in the same process sees the
        // value. The disk write happens in the background and reports no failure to the caller.
        editor.apply();
    }

    /**
     * Returns "" when the key is missing or empty, or when it holds text that is not valid Base64;
     * in that last case the exception is logged and swallowed. Otherwise it returns the saved
     * UTF-8 text, so the result is never null.
     */
    public String getForegroundNotif(Context context){
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        String decoded = "";
        String stored = preferences.getValue().getString("KEY_GLO_FOREGROUND_NOTIF", "");
        if (AppHelper.isNotEmpty(stored)) {
            try {
                decoded = new String(Base64.decode(stored, Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (Exception e) {
                AppHelper.logException(e);
            }
        }
        return decoded;
    }

    /**
     * Encodes like saveForegroundNotif but under its own key, so the two values never overwrite
     * each other. setChannelNotif forwards here.
     */
    public void saveChannelNotif(Context context,String data){
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = preferences.getValue().edit();
        String encoded;
        if (AppHelper.isNotEmpty(data)) {
            try {
                encoded = Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            } catch (Exception e) {
                AppHelper.logException(e);
                encoded = "";
            }
        } else {
            encoded = "";
        }
        editor.putString("KEY_GLO_CHANNEL_NOTIF", encoded);
        editor.apply();
    }

    /**
     * A value put under KEY_GLO_CHANNEL_NOTIF by any other writer must also be Base64 of UTF-8
     * bytes, or it reads back as "".
     */
    public String getChannelNotif(Context context){
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        String decoded = "";
        String stored = preferences.getValue().getString("KEY_GLO_CHANNEL_NOTIF", "");
        if (AppHelper.isNotEmpty(stored)) {
            try {
                decoded = new String(Base64.decode(stored, Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (Exception e) {
                AppHelper.logException(e);
            }
        }
        return decoded;
    }

    /**
     * The boolean is written raw under its own key, separate from the credit flag set by
     * setEyeCreditClosed.
     */
    public void setEyeRekeningClosed(boolean isHide, Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = preferences.getValue().edit();
        editor.putBoolean("KEY_GLO_IS_EYE_REKENING_CLOSE", isHide);
        editor.apply();
    }

    /**
     * Read back by isEyeCreditClosed, which reports false until this has been called.
     */
    public void setEyeCreditClosed(boolean isHide, Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = preferences.getValue().edit();
        editor.putBoolean("KEY_GLO_IS_EYE_CREDIT_CLOSE", isHide);
        editor.apply();
    }

    /**
     * Encoded like the notification strings and reversed by getWelcome; a null or empty welcome is
     * stored as "".
     */
    public void setWelcome(String welcome, Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = preferences.getValue().edit();
        String encoded;
        if (AppHelper.isNotEmpty(welcome)) {
            try {
                encoded = Base64.encodeToString(welcome.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            } catch (Exception e) {
                AppHelper.logException(e);
                encoded = "";
            }
        } else {
            encoded = "";
        }
        editor.putString("key_glo_welcome", encoded);
        editor.apply();
    }

    /**
     * No range is checked, so negative values are kept as given. getLogoutTime gives 0 when
     * nothing was saved, so an explicit 0 and an unset value look the same to readers.
     */
    public void setLogoutTime(int time, Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = preferences.getValue().edit();
        editor.putInt("key_glo_logout_time", time);
        editor.apply();
    }

    public int getLogoutTime(Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        return preferences.getValue().getInt("key_glo_logout_time", 0);
    }

    /**
     * Same rules as setLogoutTime, but under a separate key that getRefreshTime reads.
     */
    public void setRefreshTime(int time, Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = preferences.getValue().edit();
        editor.putInt("key_glo_refresh_time", time);
        editor.apply();
    }

    public int getRefreshTime(Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        return preferences.getValue().getInt("key_glo_refresh_time", 0);
    }

    public String getWelcome(Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        String decoded = "";
        String stored = preferences.getValue().getString("key_glo_welcome", "");
        if (AppHelper.isNotEmpty(stored)) {
            try {
                decoded = new String(Base64.decode(stored, Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (Exception e) {
                AppHelper.logException(e);
            }
        }
        return decoded;
    }

    /**
     * The token is Base64-encoded under the key "363a", in the same file as the other values.
     * getSecureToken must use the identical key string, because a mismatch on either side makes
     * the reader get "".
     */
    public void setSecureToken(String secureToken, Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = preferences.getValue().edit();
        String encoded;
        if (AppHelper.isNotEmpty(secureToken)) {
            try {
                encoded = Base64.encodeToString(secureToken.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            } catch (Exception e) {
                AppHelper.logException(e);
                encoded = "";
            }
        } else {
            encoded = "";
        }
        editor.putString("363a", encoded);
        editor.apply();
    }

    /**
     * An absent token and an undecodable one both come back as ""; only the second leaves a log
     * entry.
     */
    public String getSecureToken(Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        String decoded = "";
        String stored = preferences.getValue().getString("363a", "");
        if (AppHelper.isNotEmpty(stored)) {
            try {
                decoded = new String(Base64.decode(stored, Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (Exception e) {
                AppHelper.logException(e);
            }
        }
        return decoded;
    }


    public void setFromRek(boolean isFromRek, Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = preferences.getValue().edit();
        editor.putBoolean("KEY_GLO_FROM_REK", isFromRek);
        editor.apply();
    }

    /**
     * Reads false until setFromRek has stored a value.
     */
    public boolean isFromRek(Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        return preferences.getValue().getBoolean("KEY_GLO_FROM_REK", false);
    }


    /**
     * Unlike the upper-case KEY_GLO_ keys, this one is lower case. Any other reader must match the
     * exact spelling key_glo_debit_isempty.
     */
    public void setDebitEmpty(boolean isEmpty, Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = preferences.getValue().edit();
        editor.putBoolean("key_glo_debit_isempty", isEmpty);
        editor.apply();
    }

    public boolean isDebitEmpty(Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        return preferences.getValue().getBoolean("key_glo_debit_isempty", false);
    }

    /**
     * The text is stored as given and is not checked to be JSON, so getListAccount returns
     * whatever was passed, or "" for null or empty input. getJSON_GLO_REK and setJSON_GLO_REK both
     * go through this pair.
     */
    public void setListAccount(Context context,String prettyJsonString) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = preferences.getValue().edit();
        String encoded;
        if (AppHelper.isNotEmpty(prettyJsonString)) {
            try {
                encoded = Base64.encodeToString(prettyJsonString.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
            } catch (Exception e) {
                AppHelper.logException(e);
                encoded = "";
            }
        } else {
            encoded = "";
        }
        editor.putString("KEY_GLO_LIST_ACC", encoded);
        editor.apply();
    }

    public String getListAccount(Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        String decoded = "";
        String stored = preferences.getValue().getString("KEY_GLO_LIST_ACC", "");
        if (AppHelper.isNotEmpty(stored)) {
            try {
                decoded = new String(Base64.decode(stored, Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (Exception e) {
                AppHelper.logException(e);
            }
        }
        return decoded;
    }

    public boolean isEyeCreditClosed(Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        return preferences.getValue().getBoolean("KEY_GLO_IS_EYE_CREDIT_CLOSE", false);
    }

    //----time deposit-----
    public void setTimeDepositPortfolio(Float timeDepositPortfolio, Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = preferences.getValue().edit();
        // putFloat takes a primitive, so the boxed argument is unboxed here. A null
        // timeDepositPortfolio throws NullPointerException before apply runs, so nothing is
        // written.
        editor.putFloat("KEY_TIME_DEPOSIT_PORTOFOLIO", timeDepositPortfolio);
        editor.apply();
    }

    public Float getTimeDepositPortfolio(Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        // A missing key yields 0f boxed into a Float, so this does not return null.
        return preferences.getValue().getFloat("KEY_TIME_DEPOSIT_PORTOFOLIO", 0f);
    }

    public void setTimeDepositMaxPortfolio(Long timeDeposit, Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        SharedPreferences.Editor editor = preferences.getValue().edit();
        // As with the float setter, a null Long fails on unboxing at this line. The key spelling
        // PORTOFOLIO must stay matched with the getter.
        editor.putLong("KEY_TIME_DEPOSIT_MAX_PORTOFOLIO", timeDeposit);
        editor.apply();
    }

    public Long getTimeDepositMaxPortfolio(Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        return preferences.getValue().getLong("KEY_TIME_DEPOSIT_MAX_PORTOFOLIO", 0l);
    }

    /**
     * Decodes KEY_COACHMARKID_CREDIT like the other string getters, so whatever writes that key
     * must use the same UTF-8 plus Base64 form.
     */
    public String getCoachmarkIdCredit(Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        String decoded = "";
        String stored = preferences.getValue().getString("KEY_COACHMARKID_CREDIT", "");
        if (AppHelper.isNotEmpty(stored)) {
            try {
                decoded = new String(Base64.decode(stored, Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (Exception e) {
                AppHelper.logException(e);
            }
        }
        return decoded;
    }

    public String getCoachmarkIdDebit(Context context) {
        Lazy<SharedPreferences> preferences = LazyKt.lazy(() -> context.getSharedPreferences("globalsSharePref", Context.MODE_PRIVATE));
        String decoded = "";
        // The key is spelled KEY_COACHMARKID_DEBET, and it must match its writer exactly.
        String stored = preferences.getValue().getString("KEY_COACHMARKID_DEBET", "");
        if (AppHelper.isNotEmpty(stored)) {
            try {
                decoded = new String(Base64.decode(stored, Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (Exception e) {
                AppHelper.logException(e);
            }
        }
        return decoded;
    }

    /**
     * None of the fields from here on is saved to the preferences file. They reset when the
     * process restarts or when sharedInstance is replaced.
     */
    public String emptyText = "";
    public String defaultText = "";
    public String tag;
    public boolean isLoading = false;
    public boolean isOnboarded = false;
    public boolean isPinSet = false;
    public boolean isBiometricEnabled = false;
    public String userName;
    public String userId;
    public String deviceId;
    public String sessionToken;
    public String refreshToken;
    public String accountNumber;
    public String branchCode;
    public String customerCode;
    public String currencyCode;
    public String languageCode;
    public String localeCode;
    public String lastLoginDate;
    /**
     * An Integer, so it starts null rather than 0 and needs a null check before unboxing;
     * retryCount is the same.
     */
    public Integer pinAttempts;
    public String appVersion;
    public String residentFlag;
    public String citizenshipFlag;
    public JSONObject jsonPayload;
    public Map<String, String> extras;
    public Integer retryCount;

    public String lastMessage;
    public String lastError;

    /**
     * Holds a fixed key string rather than data. Because it is an ordinary mutable field, callers
     * that use it as a key rely on nobody reassigning it.
     */
    public String lifestyleProductUrlKey = "LIFESTYLE_PRODUCT_URL";
    /** The partner page the lifestyle list picked, opened by LifesytleWebviewActivity. */
    public String redirectUrl;
    /**
     * Another key string kept in a mutable field, with the same reliance on it not being
     * reassigned.
     */
    public String zendeVoKey = "INTENT_TOP_UP_PAY_KEY";
    public boolean isNotificationEnabled = false;

    public UserDataSaveTemp tempUserData;
    public Boolean cachedFlag;
    /**
     * The chained assignment sets both cachedFlag and notifiedFlag to Boolean.FALSE during
     * construction. It replaces the null that cachedFlag's own declaration left, because
     * initializers run in declaration order.
     */
    public Boolean notifiedFlag = cachedFlag = Boolean.FALSE;
    public String openAccountLabel = "OPEN ACCOUNT";
    public String placeholderText = "";

    public String pendingTitle;
    public String pendingBody;
    public String pendingAction;
    public String pendingTarget;

    /** Set when the session timer runs out; BaseLangguage.redirectToLogin then opens login. */
    public boolean loading = false;
    /** Nothing clears it, so a timed-out session always goes back to login. */
    public boolean first = true;
    /** The session key ("363a"), kept in memory only by RealmHelper. */
    public String cachedValue;
    /** OTP code waiting to be spread over OtpFragment's boxes; "" when there is none. */
    public String value = "";
    /**
     * These three logout flags start false and keep whatever a caller last assigned until the
     * singleton is rebuilt.
     */
    public boolean isForceLogout = false;
    public boolean isFromLogout = false;
    public boolean isLoggedOut = false;

    /**
     * Alias for setTimeDepositPortfolio, with the same rule that the boxed argument must not be
     * null.
     */
    public void saveTimeDepositPortfolio(Float timeDepositPortfolio, Context context) {
        setTimeDepositPortfolio(timeDepositPortfolio, context);
    }

    /**
     * Alias for setTimeDepositMaxPortfolio; a null Long fails the same way.
     */
    public void saveTimeDepositMaxPortfolio(Long timeDeposit, Context context) {
        setTimeDepositMaxPortfolio(timeDeposit, context);
    }

    /**
     * Alias returning the stored long, or 0 when unset.
     */
    public Long getMaxPortfolio(Context context) {
        return getTimeDepositMaxPortfolio(context);
    }

    /** The saved account list, as setListAccount keeps it. */
    public String getJSON_GLO_REK(Context context) {
        return getListAccount(context);
    }

    public void setJSON_GLO_REK(Context context, String json) {
        setListAccount(context, json);
    }

    /**
     * Forwards to saveChannelNotif, so both names write the same key.
     */
    public void setChannelNotif(Context context, String data) {
        saveChannelNotif(context, data);
    }

    /**
     * Returns the in-memory pendingData field declared further down, not a saved preference, so it
     * is null until something in this process assigns it.
     */
    public String getPendingData() {
        return pendingData;
    }

    // Session values shared between screens while the app runs.
    public String KEY_EKYC_KTP = "KEY_EKYC_KTP";
    /**
     * Like KEY_EKYC_KTP, these fields hold key strings and can be reassigned like any other field.
     */
    public String KEY_EKYC_SELFIE = "KEY_EKYC_SELFIE";
    public String KEY_EKYC_LIVENESS = "KEY_EKYC_LIVENESS";
    /**
     * The string and JSON fields below start null and the booleans false, so readers must handle
     * null before use.
     */
    public String accountJson;
    public String accountList;
    public String accountListJson;
    public String accountsJson;
    public String cardsJson;
    public String cardListJson;
    public String cardNumber;
    public String cardExpiry;
    public String selectedAccountJson;
    public String selectedOverview;
    public String selectedSourceAccount;
    public String favoritItemsJson;
    public String favoriteAccountsJson;
    public String localeFromPrefs;
    public JSONObject apperJSON;
    public boolean apperLogin = false;
    public JSONObject prefillData;
    public JSONObject transferData;
    public JSONObject transferRequest;
    public String transferSource;
    public String transferChannel;
    public String transferType;
    public String glO_TF_TYPE;
    public String glO_TERMSNCONDITIONS;
    public String glO_TERMSNCONDITIONSEN;
    public boolean flaG_GET_USER = false;
    public boolean isFromFavorite = false;
    public boolean isLoggedIn = false;
    public boolean rekeningFlag = false;
    /**
     * An Integer that is null until set, so unboxing it early throws.
     */
    public Integer notificationCount;
    public String pendingData;
    public String referral;
    public String source;
    public String token;
    public String cmsUrl;
    public String driverWallet;
    public String productId;
}
