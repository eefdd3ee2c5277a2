/*
 * Runs the app's launch screen, from cold start to the first real screen. It copies notification
 * extras from the launching intent, asks for permissions with Dexter, then checks the network once
 * a second until a connection appears. Once connected, it prepares the passcode key, gets and
 * saves the Firebase messaging token, and subscribes to two topics. It then builds device details
 * and posts an encrypted version check, whose reply leads to a maintenance dialog, an update
 * sheet, or an activity chosen from a "page" code. GlobalPrefs, the Realm-backed RealmHelper and
 * the isShow/timeoutAPI flags are shared across the timer thread, the UI thread and the callbacks.
 */
package com.elvera.mbanking;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.security.KeyPairGeneratorSpec;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.elvera.mbanking.activity.IntroActivity;
import com.elvera.mbanking.activity.LoginActivity;
import com.elvera.mbanking.activity.MerchantDetailActivity;
import com.elvera.mbanking.activity.VoucherDetailActivity;
import com.elvera.mbanking.model.Kryptonite;
import com.elvera.mbanking.restfulapi.URL;
import com.elvera.mbanking.utils.BaseLangguage;
import com.elvera.mbanking.view.notifInfo.NotificationInfoActivity;
import com.elvera.mbanking.view.onboarding.PreVKYCActivity;
import com.elvera.mbanking.view.onboarding.PreVKYCNewActivity;
import com.elvera.mbanking.view.onboarding.ThankYouActivity;
import com.elvera.mbanking.view.onboarding.ThankYouNewActivity;
import com.elvera.mbanking.view.onboarding.kreditpintar.KPThankYouActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import javax.security.auth.x500.X500Principal;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.model.NoteBlock;
import app.transfer.TransferDetail;
import app.transfer.TransferOption;
import app.ui.callbacks.BaseShakeActivity;
import app.ui.callbacks.CryptoHelper;
import app.ui.callbacks.FirebaseTokenListener;
import app.ui.sheet.ConfirmationBottomSheet;
import app.ui.sheet.GlobalErrorSheet;
import app.util.AppUtils;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import app.util3.RealmHelper;
import app.util3.SecurePrefs;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;

/**
 * Each launch runs one chain of steps: onCreate, startUp, cekPermission, cekInternet,
 * createTokenFirebaseFromSplashActivity, getPhone, onCheck, then goToNextPage. Each step starts
 * the next from a callback, so the fields below fill in stages and must be set before the step
 * that reads them.
 */
public class SplashActivity extends BaseShakeActivity {

    /**
     * Holds the lost-connection dialog most recently built by lostConnection. The timer,
     * retryConnection and onDestroy dismiss it.
     */
    private AlertDialog dialog;
    /**
     * True while the lost-connection dialog is up. The timer ticks every second, so without this
     * flag it would stack a new dialog on each offline tick.
     */
    private boolean isShow = false;
    /**
     * When true, retryConnection restarts network polling instead of only closing the dialog. It
     * is set from outside through setTimeoutAPI.
     */
    private boolean timeoutAPI = false;

    /**
     * Built by getPhone and read by onCheck: header is the app version, body the OS string, footer
     * the id stored under "6d24", and note the messaging token.
     */
    private NoteBlock phoneModel;

    private AppHelper tools;
    private CryptoHelper cryptor;
    private Realm realm;
    private RealmHelper helper;
    /**
     * Three separate SecurePrefs files: terms texts, the vkyc flags used for routing, and the
     * dynamic-link source.
     */
    private SecurePrefs vkycPref, tncPref, sourcePref;
    private GlobalPrefs globals;
    private KeyStore keyStore;

    /**
     * Holds the src parameter of a dynamic link. goToNextPage logs it as campaign_ref when the
     * page is "L".
     */
    public String sourceLink;

    /**
     * Set by checkNotif for PROMO, INFO and Request_Money channels. In goToNextPage it switches
     * "L" routing to the notification targets.
     */
    private boolean isPromoNotif = false;

    /**
     * Reused holder for every key/value pair passed to helper.savePref.
     */
    private TransferOption prefModel;
    /**
     * These start as "" rather than null, so the equalsIgnoreCase checks in goToNextPage work when
     * the app was opened without notification extras.
     */
    private String channel = "";
    private String title = "";
    private String body = "";
    private String image = "";
    private String type = "";
    private String id = "";

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Registered as a field initializer because AndroidX only allows registerForActivityResult
     * before the activity is started. The result goes to onSettingsResult.
     */
    public androidx.activity.result.ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), SplashActivity::onSettingsResult);
    /**
     * Passed to AppUtils.setWindowBackground for the lost-connection dialog window.
     */
    public static final int defaultCode = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // checkNotif runs before startUp, so channel, type and the other notification fields are
        // filled before the version check's reply can route on them.
        super.onCreate(savedInstanceState);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The compat splash screen is installed only on API 31 and above, before the layout is
        // set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            androidx.core.splashscreen.SplashScreen.installSplashScreen(this);
        }

        setContentView(R.layout.activity_splash);

        // Three display flags are reset on every cold start, whatever the last session left in
        // them.
        globals = GlobalPrefs.getInstance();
        globals.setFromRek(true, this);
        globals.setEyeCreditClosed(false, this);
        globals.setEyeRekeningClosed(false, this);

        checkNotif();
        startUp();

    }

    private void startUp() {
        // The helpers and preference files are created before cekPermission, because every later
        // callback in the chain reads tools, helper or the prefs.
        tools = new AppHelper();
        cryptor = new CryptoHelper();

        printKey();

        // Realm is opened with the application context. helper wraps this instance for all pref
        // reads and writes in this activity.
        realm = RealmHelper.openRealm(getApplicationContext());
        helper = new RealmHelper(realm);
        tncPref = new SecurePrefs(this, "tncSharePref");
        vkycPref = new SecurePrefs(this, "vkycSharePref");
        sourcePref = new SecurePrefs(this, "source_link_pref");
        // Clears the PIN flag in the shared globals at the start of each launch.
        globals.isPinSet = false;

        checkPermissionByVariants();
        showToastIfMockIsEnabled();

    }

    /**
     * Copies the six known notification keys from the intent extras as strings; any other keys are
     * ignored.
     */
    private void checkNotif() {
        try {
            // The channel is cleared first, so a launch without extras does not keep the channel
            // from an earlier notification.
            globals.setChannelNotif(SplashActivity.this, "");
            if (getIntent().getExtras() != null) {
                // An extra whose value is null makes toString throw. The catch below swallows
                // that, and fields copied before that key keep their values.
                for (String key : getIntent().getExtras().keySet()) {
                    if (key.equals("channel"))
                        channel = getIntent().getExtras().get(key).toString();
                    if (key.equals("title"))
                        title = getIntent().getExtras().get(key).toString();
                    if (key.equals("body"))
                        body = getIntent().getExtras().get(key).toString();
                    if (key.equals("image"))
                        image = getIntent().getExtras().get(key).toString();
                    if (key.equals("notification_type"))
                        type = getIntent().getExtras().get(key).toString();
                    if (key.equals("notification_id"))
                        id = getIntent().getExtras().get(key).toString();
                }

                // The match ignores case. For example, a channel of "info" sets the flag, while
                // "OTHER" or the default "" leaves it false.
                if ((channel != null && "PROMO".equalsIgnoreCase(channel)) || (channel != null && "INFO".equalsIgnoreCase(channel)) || (channel != null && "Request_Money".equalsIgnoreCase(channel)))
                    isPromoNotif = true;

                // Stores the channel, which is "" if the extras carried no channel key.
                globals.setChannelNotif(SplashActivity.this, channel);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkPermissionByVariants() {
        cekPermission();
    }

    /**
     * Polls connectivity on a Timer thread, starting at once and repeating every 1000 ms. For
     * example, if the device is offline for about 2.5 s, the first tick shows the dialog, the next
     * two skip because isShow is true, and the first connected tick dismisses it and starts the
     * token chain.
     */
    private void cekInternet() {
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (tools.isNetworkConnected(SplashActivity.this)) {
                    if (isShow) {
                        isShow = false;
                        dialog.dismiss();
                    }

                    // The passcode key is prepared before the token request, so it exists by the
                    // time later screens run.
                    createKeyStore();
                    createTokenFirebaseFromSplashActivity();
                    createTokenFirebaseTopics();

                    // Cancelling after the first connected tick means the token request and topic
                    // subscriptions run once per polling run.
                    timer.cancel();
                    timer.purge();
                } else {
                    // Building the dialog needs the UI thread; the connectivity check itself runs
                    // on the timer thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isShow) {
                                isShow = true;
                                lostConnection();
                            }
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    private void cekPermission() {
        // Four permissions are requested. Polling starts both when all are granted and when some
        // are denied but not permanently. Only a permanent denial stops the chain at the settings
        // dialog.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.INTERNET,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.USE_FINGERPRINT)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            cekInternet();
                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                            showSettingsDialog();
                        } else {
                            cekInternet();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // The request continues without showing a rationale screen first.
                        token.continuePermissionRequest();
                    }
                })
                .withErrorListener(new PermissionRequestErrorListener() {
                    @Override
                    public void onError(DexterError error) {
                        // On a Dexter error only a toast is shown; cekInternet is not started.
                        tools.showErrorToast(SplashActivity.this, "Error occurred !");
                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Shown only after a permanent denial. Both buttons close the dialog, but only the positive
     * one opens the app's settings.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.show();
    }

    // navigating user to app settings
    private void openSettings() {
        // A package URI for this app makes the settings intent open this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);

        // Launched through the registered launcher, so the return lands in onSettingsResult.
        settingsLauncher.launch(intent, null);
    }

    // The result of the settings screen is not used.
    public static void onSettingsResult(androidx.activity.result.ActivityResult result) {
    }

    private void createTokenFirebase() {
        try {
            BaseLangguage appContext = (BaseLangguage) getApplicationContext();
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FirebaseTokenListener(appContext));
        }catch (Exception e){
            AppHelper.recordException(e);
            createTokenFirebaseFromSplashActivity();
        }
    }

    /**
     * The listener is tied to this activity, so Play services drops it when the activity stops.
     * Whatever the outcome, a non-empty token is saved under "firebase_token" before getPhone
     * reads it back.
     */
    private void createTokenFirebaseFromSplashActivity() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(SplashActivity.this, new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                String token;
                if (!task.isSuccessful()) {
                    Exception exception = task.getException();
                    AppHelper.recordException(exception);
                    // On failure the token is a fixed prefix plus a random UUID. That value is
                    // never empty, so getPhone goes on to the version check.
                    token = "FCM_FALLBACK_TOKEN_PLACEHOLDER" + UUID.randomUUID().toString();
                } else {
                    token = task.getResult();
                }
                prefModel = new TransferOption("firebase_token", token);
                // The token is stored through helper, and getPhone reads it back with
                // getDecryptedPref, not from this local.
                helper.savePref(prefModel);

                getPhone();

            }
        });
    }

    /**
     * Runs apart from the token chain. A failed subscription is only recorded, with the topic name
     * added to the message, and never blocks startup.
     */
    private void createTokenFirebaseTopics() {
        FirebaseMessaging.getInstance().subscribeToTopic("all").addOnCompleteListener(SplashActivity::logAllTopicResult);

        FirebaseMessaging.getInstance().subscribeToTopic("android").addOnCompleteListener(SplashActivity::logAndroidTopicResult);
    }

    /**
     * Used as the completion listener for the "all" topic. Only failures are recorded.
     */
    public static void logAllTopicResult(Task task) {
        if (!task.isSuccessful()) {
            AppHelper.recordException(new RuntimeException(task.toString() + "TOPIC all"));
        }
    }

    /**
     * Same as logAllTopicResult, but tagged for the "android" topic.
     */
    public static void logAndroidTopicResult(Task task) {
        if (!task.isSuccessful()) {
            AppHelper.recordException(new RuntimeException(task.toString() + "TOPIC android"));
        }
    }

    private void getPhone() {
        // Runs on the UI thread because it ends in onCheck and handleDynamicLink, which show
        // dialogs and attach activity-scoped listeners.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // This fixed string is what the version check receives as appversion.
                String appVersion = "2.6.8";
                String release = Build.VERSION.RELEASE;
                // For example, a release of "13" gives "android 13".
                String osVersion = AppUtils.newBuilder("android ").append(release).toString();
                String privatId = helper.getDecryptedPref("6d24");

                String androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                String firebaseToken = helper.getDecryptedPref("firebase_token");
                // On a first install nothing is stored under "6d24", so ANDROID_ID is used. A
                // successful check saves it under that key, and later launches reuse the stored
                // value.
                if (privatId == null || privatId.equals("")) {
                    privatId = androidID;
                }

                phoneModel = new NoteBlock();

                phoneModel.header = appVersion;
                phoneModel.body = osVersion;
                phoneModel.footer = privatId;
                phoneModel.note = firebaseToken;

                // Sets the crash report user id to the device id.
                com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setUserId(privatId);

                // An empty token stops the chain with a failure dialog; no version check is sent.
                if (!firebaseToken.isEmpty()){
                    onCheck(phoneModel);
                    // The dynamic link resolves on its own schedule. sourceLink holds the link's
                    // src only if that task finishes before goToNextPage runs.
                    handleDynamicLink();
                }else {
                    tools.showFailedDialog(SplashActivity.this, SplashActivity.this,
                            R.drawable.cross_ic, getString(R.string.something_went_wrong),
                            getString(R.string.please_close_the_app_and_come_back_again));
                }
            }
        });
    }

    private void handleDynamicLink() {
        // Referral is cleared on each launch, so only a link opened in this launch can set it.
        globals.referral = "";
        com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().getDynamicLink(getIntent()).addOnSuccessListener(this, new com.google.android.gms.tasks.OnSuccessListener<com.google.firebase.dynamiclinks.PendingDynamicLinkData>() {
            @Override
            public void onSuccess(com.google.firebase.dynamiclinks.PendingDynamicLinkData linkData) {
                if (linkData != null) {
                    Uri deepLink = linkData.getLink();
                    if (deepLink != null) {
                        // The ref parameter goes to globals.referral unchanged.
                        if (deepLink.getQueryParameter("ref") != null) {
                            globals.referral = deepLink.getQueryParameter("ref");
                        }
                        if (deepLink.getQueryParameter("src") != null) {
                            String savedSource = sourcePref.getDecodedString("src");
                            String source = deepLink.getQueryParameter("src");
                            // An empty src changes nothing. Otherwise both branches store a value
                            // equal to the link's src, in both globals.source and sourceLink.
                            if (!source.equals("")) {
                                if (!savedSource.equals("") && savedSource.equals(source)) {
                                    globals.source = savedSource;
                                    sourceLink = savedSource;
                                } else {
                                    globals.source = source;
                                    sourceLink = source;
                                }
                            }
                        }
                    }
                }
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
            }
        });
    }

    private void onCheck(NoteBlock note) {

        // Four fields are sent. A JSONException here is only recorded, and the request still goes
        // out with whatever fields were added.
        JSONObject model = new JSONObject();
        try {
            model.put("appversion", note.header);
            model.put("os", note.body);
            model.put("6d24", note.footer);
            model.put("instanceid", note.note);
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }

        // getPhone already runs on the UI thread, so the loading view is shown at once, before the
        // request is queued.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tools.showLoading(SplashActivity.this);
            }
        });

        String urlEnc = null;

        urlEnc = URL.checkVersion;

        com.androidnetworking.common.ANRequest.PostRequestBuilder call = new com.androidnetworking.common.ANRequest.PostRequestBuilder(urlEnc);
        call.addHeaders("Host", "MBANKING");
        // The body is encrypted by AppHelper.encryptJson, and the reply is decrypted with
        // AppHelper.decryptJson below. Both must use matching schemes.
        call.addJSONObjectBody(AppHelper.encryptJson(model));
        call.setPriority(com.androidnetworking.common.Priority.HIGH);
        // The OkHttp client comes from AppHelper instead of the library default.
        call.setOkHttpClient(AppHelper.createDefaultHttpClient());

        com.androidnetworking.common.ANRequest checkRequest = new com.androidnetworking.common.ANRequest(call);
        checkRequest.getAsJSONObject(new ApiCallback(SplashActivity.this) {

            @Override
            public void onResponse(final JSONObject response) {
                // The loading view is dismissed first, so every path below starts with it closed.
                tools.dismissDialog();
                try {
                    JSONObject objEncResponse = AppHelper.decryptJson(response);

                    boolean success = objEncResponse.getBoolean("success");
                    String message = objEncResponse.getString("message");

                    // Only on success is the id saved under "6d24". This is what lets the next
                    // launch's getPhone skip the ANDROID_ID fallback.
                    if (success) {
                        prefModel = new TransferOption("androidID", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                        helper.savePref(prefModel);

                        prefModel = new TransferOption("6d24", note.footer);
                        helper.savePref(prefModel);

                        // Removes the entries whose decrypted flag is "1".
                        io.realm.RealmResults<TransferDetail> history = (io.realm.RealmResults) helper.getHistory();
                        for (TransferDetail item : history) {
                            if (helper.cipher.decrypt(item.getFlag()).equals("1")) {
                                helper.deleteById(item.getId());
                            }
                        }

                        // Runs after the loop above, which deletes entries one by one by their
                        // decrypted flag.
                        helper.deleteFlagged();

                        // results arrives as a JSON string inside the reply and is parsed a second
                        // time to read its fields.
                        String results = objEncResponse.getString("results");
                        JSONObject position = new JSONObject(results);
                        final boolean maintenance = position.getBoolean("maintenance");
                        String forceUpdate = position.getString("forceupdatenew");

                        // Maintenance takes precedence: when true, the update value is not read
                        // for routing and no page is opened.
                        if (maintenance) {
                            tools.showMaintenanceDialog(SplashActivity.this);
                        } else {
                            // Update values are matched ignoring case. For example, "Force" shows
                            // the blocking sheet and never calls goToNextPage here, "optional"
                            // shows a two-button sheet, and any other value routes at once.
                            if (forceUpdate.equalsIgnoreCase("force"))
                                new GlobalErrorSheet(getString(R.string.title_force_update),
                                        getString(R.string.desc_force_update),
                                        getString(R.string.button_force_update),
                                        R.drawable.notification_update,
                                        new app.SplashCloseCallback(this))
                                        .show(getSupportFragmentManager(), new GlobalErrorSheet().getTag());
                            else if (forceUpdate.equalsIgnoreCase("optional")) {
                                ConfirmationBottomSheet request = new ConfirmationBottomSheet(R.drawable.notification_update,
                                        getString(R.string.title_notification_update),
                                        getString(R.string.desc_notification_update),
                                        getString(R.string.button_notification_update_negative),
                                        getString(R.string.button_notification_update_positive), false);
                                request.setFillListener(new app.SplashRetryCallback(this));
                                // This listener is given the parsed results, which goToNextPage
                                // needs if the user goes on.
                                request.setOutlineListener(new app.SplashResponseCallback(this, position));
                                request.show(getSupportFragmentManager(), request.getTag());
                            } else {
                                goToNextPage(position);
                            }
                        }

                    } else {
                        // When success is false, only the server message is shown and the user
                        // stays on this screen.
                        tools.showErrorToast(SplashActivity.this, message);

                    }

                } catch (JSONException e) {
                    AppHelper.recordException(e);
                }
            }

            @Override
            public void onError(com.androidnetworking.error.ANError error) {

                tools.dismissDialog();

                // A non-zero code is handed to the shared error-code handler as a string.
                if (error.getErrorCode() != 0) {
                    try {
                        tools.handleErrorCodeSimple(SplashActivity.this, String.valueOf(error.getErrorCode()));
                        JSONObject objErrBody = new JSONObject(error.getErrorBody());
                    } catch (JSONException e) {
                        AppHelper.recordException(e);
                    }
                } else {
                    // A zero code is recorded and SplashStartTask is posted to the UI thread.
                    AppHelper.recordException(error);

                    runOnUiThread(new app.SplashStartTask(this));
                }
            }

            private void showLostConnectionIfIdle() {
                if (!isShow) {
                    isShow = true;
                    timeoutAPI = true;
                    lostConnection();
                }
            }

            private void openStoreForForceUpdate() {
                openPlayStore();
            }

            private void openStoreForOptionalUpdate() {
                openPlayStore();
            }

            private void continueToNextPage(JSONObject info) {
                goToNextPage(info);
            }

        });

    }

    /**
     * The version check's reply handler: the store, next-page and lost-connection helpers of
     * package app (SplashCloseCallback, SplashRetryCallback, SplashResponseCallback,
     * SplashStartTask) act on its activity.
     */
    public abstract static class ApiCallback implements com.androidnetworking.interfaces.JSONObjectRequestListener {
        /**
         * Public and final so callback classes outside this file can reach the activity through
         * it.
         */
        public final SplashActivity activity;

        public ApiCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }

    /** Opens the app's store page (the update sheets' store button). */
    public static void launchPlayStore(SplashActivity activity) {
        activity.openPlayStore();
    }

    /** Goes on to the page the version check named (the optional update's "later"). */
    public static void routeToNextPage(SplashActivity activity, JSONObject info) {
        activity.goToNextPage(info);
    }

    /** Whether the lost-connection dialog is already up. */
    public static boolean isDialogShown(SplashActivity activity) {
        return activity.isShow;
    }

    /**
     * Lets outside callbacks keep isShow in step with a dialog they show or dismiss, so the timer
     * and retryConnection act on the right state.
     */
    public static void setDialogShown(SplashActivity activity, boolean shown) {
        activity.isShow = shown;
    }

    /** Marks the version check as timed out, so Retry restarts the whole chain. */
    public static void setTimeoutAPI(SplashActivity activity, boolean timeout) {
        activity.timeoutAPI = timeout;
    }

    /**
     * Builds a new dialog each time it is called, without checking isShow first.
     */
    public static void showLostConnection(SplashActivity activity) {
        activity.lostConnection();
    }

    /**
     * Reads four keys before branching. If any is missing, JSONException is recorded, no activity
     * starts and the splash stays open. "R" finishes inside handleGoToIntroPage; every other page
     * finishes at the end of the else block.
     */
    private void goToNextPage(JSONObject info) {
        try {
            String page = info.getString("page");
            String refreshTime = info.getString("11f2");
            String logoutTime = info.getString("3f97");
            String welcome = info.getString("welcomescreen");

            // Routing table: "R" opens intro with terms; "L" opens login or a notification target;
            // "K" and "P" open onboarding screens chosen by vkyc flags; "O" and "X" open intro in
            // onboarding mode; anything else opens plain intro.
            if (page.equals("R")) {
                handleGoToIntroPage(info, welcome);
            } else {
                if (page.equals("L")) {
                    Bundle params = new Bundle();
                    params.putString("campaign_ref", sourceLink);
                    params.putString("description", getResources().getString(R.string.onboarding_approve));
                    params.putString("success", getResources().getString(R.string.success_true));
                    firebaseAnalytics.logEvent("onboarding", params);
                    // Removing src after logging means a saved campaign source is reported only
                    // once.
                    sourcePref.remove2("src");

                    // "363a" is read only on the "L" page. It is saved to prefs and copied to
                    // globals.pendingAction before the next screen starts.
                    String pendingAction = info.getString("363a");
                    prefModel = new TransferOption("363a", pendingAction);
                    helper.savePref(prefModel);
                    globals.pendingAction = pendingAction;

                    // With a PROMO channel, type PROMO opens merchant detail and type VOUCHER
                    // opens voucher detail. An INFO channel opens the notification screen, and any
                    // other channel, such as Request_Money, opens login. The promo, voucher and
                    // info targets do not store welcome or refresh/logout times.
                    if (isPromoNotif) {
                        if (channel.equalsIgnoreCase("PROMO")) {
                            if (type.equalsIgnoreCase("PROMO")) {
                                Intent tavel = new Intent(SplashActivity.this, MerchantDetailActivity.class);
                                tavel.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                tavel.putExtra("title", title);
                                tavel.putExtra("pathimage", image);
                                tavel.putExtra("id", id);
                                startActivity(tavel);
                            } else if (type.equalsIgnoreCase("VOUCHER")) {
                                Intent voucher = new Intent(SplashActivity.this, VoucherDetailActivity.class);
                                voucher.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                voucher.putExtra("voucher_key", id);
                                voucher.putExtra("pathimage", image);
                                startActivity(voucher);
                            } else {
                                Intent login = new Intent(SplashActivity.this, LoginActivity.class);
                                AppHelper.copyNotificationExtras(SplashActivity.this, login);
                                globals.setWelcome(welcome, SplashActivity.this);
                                // The times arrive as strings and are stored as ints. For example,
                                // "300" becomes 300.
                                globals.setRefreshTime(Integer.valueOf(refreshTime), SplashActivity.this);
                                globals.setLogoutTime(Integer.valueOf(logoutTime), SplashActivity.this);
                                globals.isBiometricEnabled = true;
                                startActivity(login);
                            }
                        } else if (channel.equalsIgnoreCase("INFO")) {
                            Intent goHome = new Intent(SplashActivity.this, NotificationInfoActivity.class);
                            goHome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            goHome.putExtra("Notification Title", title);
                            goHome.putExtra("Notification Body", body);
                            goHome.putExtra("Notification Image", image);
                            startActivity(goHome);
                        } else {
                            Intent login = new Intent(SplashActivity.this, LoginActivity.class);
                            AppHelper.copyNotificationExtras(SplashActivity.this, login);
                            globals.setWelcome(welcome, SplashActivity.this);
                            globals.setRefreshTime(Integer.valueOf(refreshTime), SplashActivity.this);
                            globals.setLogoutTime(Integer.valueOf(logoutTime), SplashActivity.this);
                            globals.isBiometricEnabled = true;

                            // Reached by the Request_Money channel. The login screen gets the
                            // channel and notification id as extras.
                            if (isPromoNotif) {
                                login.putExtra("notificationChannelKey", channel);
                                login.putExtra("notification_id", id);
                            }

                            startActivity(login);
                        }
                    } else {
                        Intent login = new Intent(SplashActivity.this, LoginActivity.class);
                        AppHelper.copyNotificationExtras(SplashActivity.this, login);
                        globals.setWelcome(welcome, SplashActivity.this);
                        globals.setRefreshTime(Integer.valueOf(refreshTime), SplashActivity.this);
                        globals.setLogoutTime(Integer.valueOf(logoutTime), SplashActivity.this);
                        globals.isBiometricEnabled = true;
                        startActivity(login);
                    }
                } else if (page.equals("K")) {
                    // The vkyc_taspen flag chooses which pre-VKYC screen opens.
                    if (vkycPref.getBoolean2("vkyc_taspen")) {
                        Intent taspen = new Intent(SplashActivity.this, PreVKYCNewActivity.class);
                        startActivity(taspen);
                    } else {
                        Intent kredit = new Intent(SplashActivity.this, PreVKYCActivity.class);
                        startActivity(kredit);
                    }
                } else if (page.equals("P")) {
                    // vkyc_kp is checked first. For example, when both flags are true,
                    // KPThankYouActivity opens.
                    if (vkycPref.getBoolean2("vkyc_kp")) {
                        Intent kredit = new Intent(SplashActivity.this, KPThankYouActivity.class);
                        startActivity(kredit);
                    } else {
                        if (vkycPref.getBoolean2("vkyc_taspen")) {
                            Intent taspen = new Intent(SplashActivity.this, ThankYouNewActivity.class);
                            startActivity(taspen);
                        } else {
                            Intent thankYou = new Intent(SplashActivity.this, ThankYouActivity.class);
                            startActivity(thankYou);
                        }
                    }
                } else if (page.equals("O")) {
                    Intent intent = new Intent(SplashActivity.this, IntroActivity.class);
                    intent.putExtra("onboarding", true);
                    startActivity(intent);
                    globals.isBiometricEnabled = true;
                } else if (page.equals("X")) {
                    // Unlike "O", this page clears both vkyc flags and the stored "nomorhp" before
                    // intro, so onboarding starts from a blank state.
                    vkycPref.putBoolean("vkyc_kp", false);
                    vkycPref.putBoolean("vkyc_taspen", false);
                    helper.savePref(new TransferOption("nomorhp", ""));
                    Intent intent = new Intent(SplashActivity.this, IntroActivity.class);
                    intent.putExtra("onboarding", true);
                    startActivity(intent);
                    globals.isBiometricEnabled = true;
                } else {
                    startActivity(new Intent(SplashActivity.this, IntroActivity.class));
                    globals.isBiometricEnabled = true;
                }

                // Finishing here keeps back navigation from returning to the splash screen.
                finish();
            }

        } catch (JSONException e) {
            AppHelper.recordException(e);
        }
    }

    /**
     * Both texts are stored as encoded strings under tncID and tncEN.
     */
    private void saveTermConditionInPreferences(String idTNC, String enTNC) {
        tncPref.putEncodedString("tncID", idTNC);
        tncPref.putEncodedString("tncEN", enTNC);
    }

    /**
     * Resets only vkyc_kp. A missing terms key throws to goToNextPage's catch before anything is
     * saved or started. The terms go to both prefs and globals, and intro opens without the
     * onboarding extra.
     */
    private void handleGoToIntroPage(JSONObject info, String welcome) throws JSONException {
        vkycPref.putBoolean("vkyc_kp", false);
        String emptyText = info.getString("termsnconditions"); //tnc id
        String defaultText = info.getString("termsnconditionsen"); //tnc en

        saveTermConditionInPreferences(emptyText, defaultText);

        Intent intent = new Intent(SplashActivity.this, IntroActivity.class);
        globals.setWelcome(welcome, SplashActivity.this);
        // The screens that show the terms (TermsAndConditionActivity, TermsFragment) read them here.
        globals.glO_TERMSNCONDITIONS = emptyText;
        globals.glO_TERMSNCONDITIONSEN = defaultText;
        globals.isBiometricEnabled = true;
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        // Both the loading view and the lost-connection dialog are closed before the window goes
        // away.
        tools.dismissDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    private static boolean isDR() {
        return hasTestBuildTags() || hasSuBinaryFile() || hasSuCommandOutput() || hasSuperSuPackage(BaseLangguage.appContext);
    }

    private boolean isDeb() {
        return Settings.Secure.getInt(getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    private static boolean hasSuBinaryFile() {
        String[] fileLoc = new String[]{"/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/su",
                "/system/xbin/su",
                "/data/local/xbin/su",
                "/data/local/bin/su",
                "/system/sd/xbin/su",
                "/system/bin/failsafe/su",
                "/data/local/su",
                "/su/bin/su"
        };

        for (String path : fileLoc) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    private static boolean hasSuCommandOutput() {
        Process process = null;
        String[] command = new String[]{"/system/xbin/which", "su"};
        try {
            process = Runtime.getRuntime().exec(command);
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) {
                return true;
            }
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) process.destroy();
        }
        return false;
    }

    private static boolean hasSuperSuPackage(Context context) {
        return isPackageInstalled("eu.chainfire.supersu", context);
    }

    private static boolean hasTestBuildTags() {
        String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean isEm() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MODEL.contains("sdk")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT) || Build.getRadioVersion().equals("");
    }

    private static boolean isPackageInstalled(String packageName, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private void showToastIfMockIsEnabled() {
    }

    /**
     * Tries the store app's market URI first and falls back to the web page when no activity
     * handles it. The splash finishes in both cases.
     */
    private void openPlayStore() {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.elvera.mbanking"));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.elvera.mbanking"));
            startActivity(intent);
        }
        finish();
    }

    /**
     * With timeoutAPI set, polling restarts; isShow stays true, so the first connected tick
     * dismisses the dialog. Otherwise the dialog closes and isShow resets, so a timer that is
     * still running can show it again on its next offline tick, within about 1 s.
     */
    private void retryConnection() {
        if (timeoutAPI) {
            timeoutAPI = false;
            cekInternet();
        } else {
            isShow = false;
            dialog.dismiss();
        }
    }

    /**
     * Builds the dialog from the shared failed-alert layout. It cannot be cancelled, so only
     * close, which finishes the activity, or Retry dismisses it.
     */
    private void lostConnection() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
        TextView txtTitle, txtMessage;
        ImageView imgClose;
        Button btnRetry;
        View view;

        view = getLayoutInflater().inflate(R.layout.alert_global_failed, null);
        builder.setView(view);
        builder.setCancelable(false);
        imgClose = view.findViewById(R.id.imgClose);
        txtTitle = view.findViewById(R.id.txtTitle);
        txtMessage = view.findViewById(R.id.txt_message);
        btnRetry = view.findViewById(R.id.btnRetry);

        String title = getString(R.string.timeout_title);
        String msg = getString(R.string.timeout_splash);

        txtTitle.setText(title);
        txtMessage.setText(msg);
        btnRetry.setVisibility(View.VISIBLE);

        imgClose.setOnClickListener(this::onCloseClicked);
        btnRetry.setOnClickListener(v -> retryConnection());

        // Each call replaces the dialog field with the new dialog.
        dialog = builder.create();
        AppUtils.setWindowBackground(defaultCode, dialog.getWindow());
        dialog.show();
    }

    private void onCloseClicked(final View view) {
        finish();
    }

    private void onRetryClicked(final View view) {
        retryConnection();
    }

    /**
     * Loads the Android keystore into the field, then loads CryptoHelper's provider into
     * cryptor.keyStore. Any failure in either block is swallowed.
     */
    private void createKeyStore() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
        } catch (Exception e) {

        }

        try {
            String provider = CryptoHelper.KEYSTORE_PROVIDER;
            cryptor.keyStore = KeyStore.getInstance(provider);
            cryptor.keyStore.load(null);
            // The key pair is generated only when the alias is missing, so later launches keep the
            // existing key.
            if (!cryptor.keyStore.containsAlias("PASSCODE_KEY")) {
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                // The certificate is valid for one year from now. For example, a key created on
                // the 1st of a month expires on the same day a year later.
                end.add(Calendar.YEAR, 1);
                KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(this)
                        .setAlias("PASSCODE_KEY")
                        .setSubject(new X500Principal("CN=Example, O=Example Org"))
                        .setSerialNumber(BigInteger.ONE)
                        .setStartDate(start.getTime())
                        .setEndDate(end.getTime())
                        .build();
                KeyPairGenerator generator = KeyPairGenerator.getInstance(CryptoHelper.KEY_ALGORITHM, provider);
                generator.initialize(spec);
                generator.generateKeyPair();
            }
        } catch (Exception e) {

        }
    }

    private void printKey() {
        Kryptonite.Companion kryptonite = Kryptonite.Companion;
        // Each key is read once; none of them is written to the output.
        kryptonite.getKeyForEncrypt();
        kryptonite.getIvForEncrypt();
        kryptonite.get3DesKey();

        kryptonite.getKeyForEncryptDev();
        kryptonite.getIvForEncryptDev();
        kryptonite.get3DesKeyDev();
    }

}
