/*
 * Collects the app's shared helpers. These cover runtime permission requests through Dexter,
 * PendingIntents that send notification taps to screens, and the wrapping and unwrapping of
 * request and reply bodies as {"Content": ciphertext}. They also cover text, date, money, card and
 * phone formatting, OkHttp client builders, and the styled toasts and dialogs the screens show.
 * Most helpers are static and keep no state. The dialog helpers are instance methods that share
 * the builder, inflater, dialogView, dialog and loadingDialog fields, so each new dialog takes the
 * place of the one held, and dismissDialog or dismissDialogIfShowing closes it. Error-code
 * handlers turn server codes into a restart at login, a failure dialog or a maintenance dialog,
 * and the end of the class holds further names that forward to these helpers.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.elvera.mbanking.R;
import com.elvera.mbanking.SplashActivity;
import com.elvera.mbanking.activity.LoginActivity;
import com.elvera.mbanking.activity.MerchantDetailActivity;
import com.elvera.mbanking.activity.VoucherDetailActivity;
import com.elvera.mbanking.view.base.AppRouterActivity;
import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.notifInfo.NotificationInfoActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestInOutActivity;

import app.ui.callbacks.CryptoHelper;
import app.util.AppUtils;
import app.util2.AppUtilsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import androidx.core.graphics.ColorUtils;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.OkHttpClient;

public class AppHelper {
    /**
     * The view inflated for the dialog being built; every dialog helper reassigns it, so it only
     * ever refers to the latest dialog's layout.
     */
    public View dialogView;
    /**
     * The most recently created dialog of any kind, loading dialogs included; every show helper
     * overwrites it, and dismissDialog, dismissDialogIfShowing and the close-icon listeners act on
     * whatever it holds at the moment they run.
     */
    public AlertDialog dialog;
    /**
     * Set only by showLoading, to the same instance it stores in dialog, and cleared by
     * dismissLoadingDialog, so the spinner can still be closed after another dialog has taken over
     * the dialog field.
     */
    private AlertDialog loadingDialog;
    /**
     * Inflater and builder are replaced on each show call and carry nothing from one dialog to the
     * next.
     */
    public LayoutInflater inflater;
    public AlertDialog.Builder builder;
    /** The screen in front, as a screen with its own loading states reports it (LifesytleWebviewActivity.onStart). */
    public android.app.Activity currentActivity;

    public void setCurrentActivity(android.app.Activity activity) {
        this.currentActivity = activity;
    }

    /**
     * Requests one runtime permission and calls permissionCallback.onGranted with the same name
     * only when it is granted. The name is first mapped to a branch index, and any permission
     * other than the four listed gives -1 and returns without asking or calling back. An ordinary
     * denial is silent, while a permanent denial opens showSettingsDialog, so callers must not
     * wait on a callback that may never come.
     */
    public static void checkPermission(Activity activity, String str, PermissionCallback permissionCallback) {
        int index = -1;
        switch (str) {
            case "android.permission.READ_EXTERNAL_STORAGE":
                index = 0;
                break;
            case "android.permission.READ_MEDIA_IMAGES":
                index = 1;
                break;
            case "android.permission.CAMERA":
                index = 2;
                break;
            case "android.permission.READ_CONTACTS":
                index = 3;
                break;
            default:
                break;
        }
        // Storage and media branches use Dexter's multi-permission listener with a single name,
        // camera and contacts the single-permission listener; both kinds react the same way to
        // grant, denial and rationale.
        MultiplePermissionsListener multiplePermissionsListener;
        PermissionListener permissionListener;
        switch (index) {
            case 0:
                DexterBuilder.MultiPermissionListener withPermissions = Dexter.withActivity(activity).withPermissions("android.permission.READ_EXTERNAL_STORAGE");
                multiplePermissionsListener = new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // The request simply goes on; no rationale is shown to the user first.
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // With a one-name list, all granted means this one permission was granted.
                        if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                            // Only a permanent denial sends the user to settings; an ordinary
                            // denial returns without calling the callback.
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                AppHelper.showSettingsDialog(activity);
                                return;
                            }
                            return;
                        }
                        permissionCallback.onGranted(str);
                    }
                };
                // onSameThread asks Dexter to deliver these listener callbacks on the calling
                // thread.
                withPermissions.withListener(multiplePermissionsListener).onSameThread().check();
                return;
            case 1:
                DexterBuilder.MultiPermissionListener withPermissions2 = Dexter.withActivity(activity).withPermissions("android.permission.READ_MEDIA_IMAGES");
                multiplePermissionsListener = new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        if (!multiplePermissionsReport.areAllPermissionsGranted()) {
                            if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                                AppHelper.showSettingsDialog(activity);
                                return;
                            }
                            return;
                        }
                        permissionCallback.onGranted(str);
                    }
                };
                withPermissions2.withListener(multiplePermissionsListener).onSameThread().check();
                return;
            case 2:
                // Unlike the storage and media branches, the two single-permission branches do not
                // call onSameThread.
                DexterBuilder.SinglePermissionListener withPermission = Dexter.withActivity(activity).withPermission("android.permission.CAMERA");
                permissionListener = new PermissionListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        // A permanent denial means the system prompt will no longer appear, so the
                        // app settings page is the only place left to grant it.
                        if (permissionDeniedResponse.isPermanentlyDenied()) {
                            AppHelper.showSettingsDialog(activity);
                        }
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        permissionCallback.onGranted(str);
                    }
                };
                withPermission.withListener(permissionListener).check();
                return;
            case 3:
                DexterBuilder.SinglePermissionListener withPermission2 = Dexter.withActivity(activity).withPermission("android.permission.READ_CONTACTS");
                permissionListener = new PermissionListener() {
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        if (permissionDeniedResponse.isPermanentlyDenied()) {
                            AppHelper.showSettingsDialog(activity);
                        }
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        permissionCallback.onGranted(str);
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                };
                withPermission2.withListener(permissionListener).check();
                return;
            // Unknown permission names end here without any request or callback.
            default:
                return;
        }
    }

    /**
     * Runs the same Dexter request as checkPermission but answers with a flag instead of a
     * callback. zArr is a one-element array so the anonymous listeners can write to it; it starts
     * false, and the method returns whatever the listeners have written by the time check()
     * returns. Unknown names skip every branch and give false.
     */
    public static boolean checkPermissionGranted(Activity activity, String str) {
        boolean[] zArr = {false};
        int index;
        switch (str) {
            case "android.permission.READ_EXTERNAL_STORAGE":
                index = 0;
                break;
            case "android.permission.READ_MEDIA_IMAGES":
                index = 1;
                break;
            case "android.permission.CAMERA":
                index = 2;
                break;
            case "android.permission.READ_CONTACTS":
                index = 3;
                break;
            default:
                index = -1;
                break;
        }
        // Nested tests on the index stand in for a switch: 0 storage, 1 media images, 2 camera, 3
        // contacts, and -1 falls through every test.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index == 3) {
                        Dexter.withActivity(activity).withPermission("android.permission.READ_CONTACTS").withListener(new PermissionListener() {
                            public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                                if (permissionDeniedResponse.isPermanentlyDenied()) {
                                    AppHelper.showSettingsDialog(activity);
                                }
                            }

                            public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                                zArr[0] = true;
                            }

                            public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                                permissionToken.continuePermissionRequest();
                            }
                        }).check();
                    }
                } else {
                    Dexter.withActivity(activity).withPermission("android.permission.CAMERA").withListener(new PermissionListener() {
                        public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                            if (permissionDeniedResponse.isPermanentlyDenied()) {
                                AppHelper.showSettingsDialog(activity);
                            }
                        }

                        public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                            zArr[0] = true;
                        }

                        public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                            permissionToken.continuePermissionRequest();
                        }
                    }).check();
                }
            } else {
                Dexter.withActivity(activity).withPermissions("android.permission.READ_MEDIA_IMAGES").withListener(new MultiplePermissionsListener() {
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }

                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // A grant sets the flag; a permanent denial shows the settings dialog and
                        // leaves the flag false, as does an ordinary denial.
                        if (multiplePermissionsReport.areAllPermissionsGranted()) {
                            zArr[0] = true;
                        } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                            AppHelper.showSettingsDialog(activity);
                        }
                    }
                }).onSameThread().check();
            }
        } else {
            Dexter.withActivity(activity).withPermissions("android.permission.READ_EXTERNAL_STORAGE").withListener(new MultiplePermissionsListener() {
                public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    permissionToken.continuePermissionRequest();
                }

                public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                    if (multiplePermissionsReport.areAllPermissionsGranted()) {
                        zArr[0] = true;
                    } else if (multiplePermissionsReport.isAnyPermissionPermanentlyDenied()) {
                        AppHelper.showSettingsDialog(activity);
                    }
                }
            }).onSameThread().check();
        }
        return zArr[0];
    }

    /**
     * Keeps the notification origin across screens. When the current activity was opened with
     * isFromNotificationKey true, the flag, notificationChannelKey and notification_id are copied
     * onto the outgoing intent; intents without the flag are left as they were.
     */
    public static void copyNotificationExtras(Activity activity, Intent intent) {
        if (activity.getIntent().getBooleanExtra("isFromNotificationKey", false)) {
            intent.putExtra("isFromNotificationKey", true);
            if (!(activity.getIntent() == null || activity.getIntent().getExtras() == null)) {
                // The channel is read from the extras bundle and the id through getStringExtra;
                // either becomes a null extra on the new intent when absent.
                String string = activity.getIntent().getExtras().getString("notificationChannelKey");
                String stringExtra = activity.getIntent().getStringExtra("notification_id");
                intent.putExtra("notificationChannelKey", string);
                intent.putExtra("notification_id", stringExtra);
            }
        }
    }

    /**
     * Builds the tap action for a chat notification, routed through AppRouterActivity with every
     * field as an extra. The caller chooses requestCode, while the other builders below all use
     * 1029.
     */
    public static PendingIntent createChatNotificationIntent(Context context, String channel, String title, String body, String notificationId, String image, String notificationType, int requestCode) {
        Intent intent = new Intent(context, AppRouterActivity.class);
        // If the target activity is already in the task, the activities above it are finished. The
        // same flag is used by every notification builder below.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("channel", channel);
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        intent.putExtra("notification_id", notificationId);
        intent.putExtra("image", image);
        intent.putExtra("notification_type", notificationType);
        // FLAG_UPDATE_CURRENT makes a later PendingIntent with the same request code and an equal
        // intent reuse the earlier one with the new extras instead of creating a second.
        // FLAG_MUTABLE is added only when the SDK level is above M.
        return PendingIntent.getActivities(context, requestCode, new Intent[]{intent}, Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Opens MerchantDetailActivity with title, image path and id. With the fixed code 1029, two
     * merchant notifications share one PendingIntent carrying the extras of the later call, while
     * builders for other activities stay separate because their intents differ.
     */
    public static PendingIntent createMerchantIntent(Context context, String title, String imagePath, String id) {
        Intent intent = new Intent(context, MerchantDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("title", title);
        intent.putExtra("pathimage", imagePath);
        intent.putExtra("id", id);
        return PendingIntent.getActivities(context, 1029, new Intent[]{intent}, Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * The extra keys here contain spaces, so whatever reads them must use these exact strings.
     */
    public static PendingIntent createNotificationInfoIntent(Context context, String title, String body, String image) {
        Intent intent = new Intent(context, NotificationInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Notification Title", title);
        intent.putExtra("Notification Body", body);
        intent.putExtra("Notification Image", image);
        return PendingIntent.getActivities(context, 1029, new Intent[]{intent}, Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Marks the launch as coming from a notification through the Intent From extra and passes the
     * request id as Id Detail.
     */
    public static PendingIntent createRequestMoneyIntent(Context context, String detailId) {
        Intent intent = new Intent(context, RequestMoneyDetailRequestInOutActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Intent From", "From Notification");
        intent.putExtra("Id Detail", detailId);
        return PendingIntent.getActivities(context, 1029, new Intent[]{intent}, Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Sends the tap to SplashActivity with the same three extras that copyNotificationExtras later
     * carries forward, so the notification origin can travel from screen to screen.
     */
    public static PendingIntent createSplashIntent(Context context, String channel, String notificationId) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("isFromNotificationKey", true);
        intent.putExtra("notificationChannelKey", channel);
        intent.putExtra("notification_id", notificationId);
        return PendingIntent.getActivities(context, 1029, new Intent[]{intent}, Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Opens VoucherDetailActivity with the voucher key and image path under request code 1029.
     */
    public static PendingIntent createVoucherIntent(Context context, String voucherKey, String imagePath) {
        Intent intent = new Intent(context, VoucherDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("voucher_key", voucherKey);
        intent.putExtra("pathimage", imagePath);
        return PendingIntent.getActivities(context, 1029, new Intent[]{intent}, Build.VERSION.SDK_INT > Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Unwraps an encrypted reply. The Content field is decrypted with CryptoHelper.decryptAes and
     * the plaintext parsed as a JSON object. A missing Content field or plaintext that is not a
     * JSON object raises JSONException, which is logged and answered with an empty object, so
     * callers get {} rather than null.
     */
    public static JSONObject decryptJson(JSONObject jSONObject) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2 = new JSONObject(CryptoHelper.decryptAes(jSONObject.getString("Content")));
            return jSONObject2;
        } catch (JSONException e) {
            e.printStackTrace();
            return jSONObject2;
        }
    }

    /**
     * Turns a Gson JsonObject into org.json through its string form before decrypting; text that
     * org.json cannot parse also yields an empty object.
     */
    public static JSONObject decryptResponse(com.google.gson.JsonObject apiResponse) {
        try {
            return decryptJson(new JSONObject(apiResponse.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Wraps a request body as a single Content field holding CryptoHelper.encryptAes of the body's
     * JSON text, the reverse of decryptJson. If the put fails, the empty object is returned as it
     * stands.
     */
    public static JSONObject encryptJson(JSONObject jSONObject) {
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put("Content", CryptoHelper.encryptAes(String.valueOf(jSONObject)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jSONObject2;
    }

    /**
     * Strips every character outside an allowed set chosen by type, which is compared
     * case-insensitively. string keeps letters, digits and whitespace, integer keeps digits only,
     * and special keeps letters, digits, whitespace and the characters in its class. A null input
     * or any other type gives an empty string. Example: ("Rp 1.500", "integer") gives "1500".
     */
    public static String filterInput(String str, String str2) {
        String str3;
        String lowerType = str2.toLowerCase();
        String str4 = "";
        if (str == null) {
            return str4;
        }
        if (lowerType.equals("string")) {
            str3 = "[^a-zA-Z0-9\\s]";
        } else if (lowerType.equals("integer")) {
            str3 = "[^0-9]";
        } else {
            if (!lowerType.equals("special")) {
                return str4;
            }
            str3 = "[^a-zA-Z0-9\\s.,-_/]";
        }
        return str.replaceAll(str3, str4);
    }

    /**
     * Returns the text before the first '|', or the whole string when there is none; null or empty
     * gives "". Example: "A1|x|y" gives "A1".
     */
    public static String firstPart(String str) {
        return (str == null || str.isEmpty()) ? "" : str.split("\\|")[0];
    }

    /**
     * Inserts a space after every group of four characters except a group that ends the string.
     * Example: "1234567812345678" gives "1234 5678 1234 5678" and "123456" gives "1234 56". Null
     * stays null.
     */
    public static String formatCardNumber(String str) {
        if (str == null) {
            return null;
        }
        return str.replaceAll(".{4}(?!$)", "$0 ");
    }

    /**
     * Expects str in dd MMMM yyyy with English month names. When the saved language is en the text
     * is returned as given; for any other language it is parsed and rewritten with Indonesian
     * month names. Text that fails to parse comes back unchanged, and null or empty gives "".
     */
    public static String formatDate(Context context, String str) {
        if (!isNotEmptyString(str)) {
            return "";
        }
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
            if (!"en".equalsIgnoreCase(AppUtilsKt.getSavedLanguage(context))) {
                SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("dd MMMM yyyy", new Locale("in", "ID"));
                Date parse = simpleDateFormat.parse(str);
                if (parse != null) {
                    return simpleDateFormat2.format(parse);
                }
            }
        } catch (Exception unused) {
            // keep the input as it is
        }
        return str;
    }

    /**
     * Parses str with the caller's format and rewrites it as dd MMMM yyyy, with English month
     * names when the saved language is en and Indonesian ones otherwise. Unparseable text comes
     * back unchanged; null or empty gives "".
     */
    public static String formatDateWithFormat(Context context, SimpleDateFormat simpleDateFormat, String str) {
        if (!isNotEmptyString(str)) {
            return "";
        }
        try {
            SimpleDateFormat simpleDateFormat2 = !"en".equalsIgnoreCase(AppUtilsKt.getSavedLanguage(context)) ? new SimpleDateFormat("dd MMMM yyyy", new Locale("in", "ID")) : new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH);
            Date parse = simpleDateFormat.parse(str);
            if (parse != null) {
                return simpleDateFormat2.format(parse);
            }
        } catch (Exception unused) {
            // keep the input as it is
        }
        return str;
    }

    /**
     * Formats a numeric string with Indonesian symbols: '.' groups thousands, ',' marks decimals,
     * and at most two fraction digits are kept. Example: "1234567.5" gives "1.234.567,5". Anything
     * Double.valueOf rejects, null included, is returned as given.
     */
    public static String formatDecimal(String str) {
        String str2;
        try {
            str2 = new DecimalFormat("#,###,###.##", DecimalFormatSymbols.getInstance(new Locale("in", "ID"))).format(Double.valueOf(str));
        } catch (Exception unused) {
            str2 = str;
        }
        return str2;
    }

    /**
     * Hands Rp and the amount to AppUtils.concatStrings; no digit grouping is applied here, unlike
     * formatRupiahPrefixed.
     */
    public static String formatRupiah(String str) {
        return AppUtils.concatStrings("Rp", str);
    }

    /**
     * The digits are grouped by formatIdr first ("1500000" becomes "1.500.000") and then appended
     * to the builder AppUtils.newBuilder returns for Rp.
     */
    public static String formatRupiahPrefixed(String str) {
        return AppUtils.newBuilder("Rp").append(formatIdr(str)).toString();
    }

    /**
     * Parses with the caller's format and keeps only the time as HH:mm:ss; empty, null or
     * unparseable input gives "".
     */
    public static String formatTime(SimpleDateFormat simpleDateFormat, String str) {
        String str2 = "";
        if (!isNotEmptyString(str)) {
            return str2;
        }
        try {
            return new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH).format(simpleDateFormat.parse(str));
        } catch (Exception unused) {
            return str2;
        }
    }

    /**
     * Casts the context to Activity, so a non-Activity context throws ClassCastException, and null
     * gives false. Each show...Dialog helper and showLoading start with this test, so no dialog is
     * built for a finishing screen.
     */
    public boolean isActivityAlive(Context context) {
        return context != null && !((Activity) context).isFinishing();
    }

    /**
     * False only for the codes 00, 85 and M10; every other code, the empty string included, gives
     * true, and a null code throws.
     */
    public static boolean isAllowedCode(String str) {
        return !str.equals("00") && !str.equals("85") && !str.equals("M10");
    }

    /**
     * Throws on null; isNotEmptyString is the form to use where null can occur.
     */
    public static boolean isEmptyString(String str) {
        return str.isEmpty() || str.equalsIgnoreCase("");
    }

    /**
     * True only for a non-null string with at least one character; whitespace alone counts as
     * text. The date and time formatters use it as their guard.
     */
    public static boolean isNotEmptyString(String str) {
        return str != null && !str.isEmpty();
    }

    public static boolean isValidEmail(String str) {
        return str.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,64}");
    }

    /**
     * Requires 8 to 20 characters with at least one digit, one uppercase and one lowercase letter,
     * and no whitespace. Example: "Abcdefg1" passes, while "abcdefg1" fails for lack of an
     * uppercase letter. Null gives false.
     */
    public static boolean isValidPassword(String str) {
        if (str != null) {
            try {
                return str.matches("(?=.*[0-9])(?=.*[A-Z])(?=.*[a-z])(?=\\S+$).{8,20}");
            } catch (Exception unused) {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Adds a line to the Crashlytics log, which is attached to the next crash or non-fatal report
     * rather than sent on its own.
     */
    public static void logMessage(String str) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(str);
    }

    /**
     * Replaces every digit before the last four with '*', then appends a space after each run of
     * four characters. Example: "1234567812345678" gives "**** **** **** 5678 " with a trailing
     * space, because the last group also gets one. The empty string is returned unchanged.
     */
    public static String maskCardNumber(String str) {
        if (!str.equals("")) {
            int length = str.length();
            String substring = str.substring(length - 4);
            str = (str.substring(0, length - 4).replaceAll("[0-9]", "*") + substring).replaceAll("....", "$0 ");
        }
        return str;
    }

    /**
     * Masks everything after the third character of each space-separated word: letters and digits
     * there become '*', and other characters stay. Example: "Abcdef Ghijk" gives "Abc*** Ghi**",
     * and "Abcdef" alone gives "Abc***". Words of three characters or fewer are passed with the
     * text so far to AppUtils.newBuilderTwo. A null name gives the text "null".
     */
    public static String maskName(String str) {
        if (str != null) {
            if (str.contains(" ")) {
                String[] split = str.split(" ");
                // The result is rebuilt word by word from the split parts, so the original text is
                // no longer needed.
                str = "";
                for (int i2 = 0; i2 < split.length; i2++) {
                    String str2 = split[i2];
                    if (str2.length() > 3) {
                        StringBuilder newBuilder = AppUtils.newBuilder(str);
                        newBuilder.append(str2.substring(0, 3));
                        newBuilder.append(str2.substring(3, str2.length()).replaceAll("[a-zA-Z0-9]", "*"));
                        str = newBuilder.toString();
                    } else {
                        StringBuilder newBuilderTwo = AppUtils.newBuilderTwo(str, str2);
                        str = newBuilderTwo.toString();
                    }
                    // A single space is put back between words, and none after the last.
                    if (i2 != split.length - 1) {
                        str = AppUtils.concatStrings(str, " ");
                    }
                }
            } else if (str.length() > 3) {
                str = str.substring(0, 3) + str.substring(3, str.length()).replaceAll("[a-zA-Z0-9]", "*");
            }
        } else {
            str = "null";
        }
        return str;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast to T is erased at run time, so th is thrown as it is; the
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) th;
    }

    /**
     * If the permission is not granted, it is requested (code 1033); the dialer opens either way,
     * as ACTION_DIAL needs no permission.
     */
    public static void callPhone(String phoneNumber, Activity activity) {
        if (androidx.core.content.ContextCompat.checkSelfPermission(activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            androidx.core.app.ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 1033);
        }
        // ACTION_DIAL puts the number in the dialer for the user to confirm; it does not place the
        // call.
        Intent intent = new Intent("android.intent.action.DIAL");
        intent.setData(Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }

    public static void openUrl(String url, Activity activity) {
        if (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = AppUtils.concatStrings("http://", url);
        }
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
        // NEW_TASK starts the browser in its own task rather than on top of the app's screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    /**
     * Gives the dialog window a two-layer background: a plain GradientDrawable under a white
     * rectangle whose top is inset by the full display height, which places the white layer below
     * the visible area. Nothing happens when the dialog has no window.
     */
    public static void setDialogBackground(Dialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            GradientDrawable gradientDrawable = new GradientDrawable();
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable2.setColor(Color.WHITE);
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{gradientDrawable, gradientDrawable2});
            layerDrawable.setLayerInsetTop(1, displayHeight);
            window.setBackgroundDrawable(layerDrawable);
        }
    }

    /**
     * Maps a numeric status to a label and text colour. 0 shows Inactive and 1 Active, both in the
     * brownish orange; 2, 3, 4 and 5 take their labels from the receipt_message_pending,
     * success_tanpa_pentung, gagal and reversal strings, each with its own colour. Any other
     * number clears the text and uses the brownish orange, while a non-numeric status only logs
     * the exception and leaves the view as it was.
     */
    public static void setStatusText(String str, TextView textView, Context context) {
        try {
            int parseInt = Integer.parseInt(str);
            String string;
            int color;
            if (parseInt == 0) {
                string = "Inactive";
                color = context.getResources().getColor(R.color.colorBrownishOrange2);
                textView.setTextColor(color);
            } else if (parseInt == 1) {
                string = "Active";
                color = context.getResources().getColor(R.color.colorBrownishOrange2);
                textView.setTextColor(color);
            } else if (parseInt == 2) {
                string = context.getString(R.string.receipt_message_pending);
                color = context.getResources().getColor(R.color.colorIcon6);
                textView.setTextColor(color);
            } else if (parseInt == 3) {
                string = context.getString(R.string.success_tanpa_pentung);
                color = context.getResources().getColor(R.color.new_status_green);
                textView.setTextColor(color);
            } else if (parseInt == 4) {
                string = context.getString(R.string.gagal);
                color = context.getResources().getColor(R.color.lipstickRed);
                textView.setTextColor(color);
            } else if (parseInt != 5) {
                textView.setTextColor(context.getResources().getColor(R.color.colorBrownishOrange2));
                string = "";
            } else {
                string = context.getString(R.string.reversal);
                color = context.getResources().getColor(R.color.colorYellow_c3a701);
                textView.setTextColor(color);
            }
            textView.setText(string);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Text from index i2 to the end; an index beyond the length throws
     * StringIndexOutOfBoundsException.
     */
    public static String substringFrom(int i2, String str) {
        return str.substring(i2, str.length());
    }

    /**
     * The first i2 characters; i2 larger than the length throws StringIndexOutOfBoundsException.
     */
    public static String substringTo(String str, int i2) {
        return str.substring(0, i2);
    }

    /**
     * formatNumber with Indonesian symbols, so thousands are separated by dots.
     */
    public static String formatIdr(String str) {
        return formatNumber(str, new Locale("in", "ID"));
    }

    /**
     * Removes existing '.' and ',' separators, keeps only digits, and regroups the whole number in
     * the given locale. Any fraction is merged into the number because the separators are dropped
     * first: "12.50" becomes 1250, shown as "1.250" in Indonesian. Empty after filtering gives "",
     * and more digits than a long holds throws NumberFormatException.
     */
    public static String formatNumber(String str, Locale locale) {
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###", DecimalFormatSymbols.getInstance(locale));
        String filterInput = filterInput(str.replaceAll("[.,]", ""), "integer");
        return !filterInput.equals("") ? decimalFormat.format(Long.parseLong(filterInput)) : "";
    }

    /**
     * Picks a label from "code|id|en" text: language "id" gives the second part and any other
     * language the third. Null, empty, "--" and "0" give "".
     */
    public static String pickPart(String str, String str2) {
        if (str == null || str.isEmpty() || str.equals("--") || str.equals("0")) {
            return "";
        }
        boolean equals = str2.equals("id");
        String[] split = str.split("\\|");
        if (equals) {
            return split[1];
        }
        return split[2];
    }

    /**
     * Converts between two caller-given patterns in the device's default locale; a parse failure
     * or a null argument returns the input untouched.
     */
    public static String reformatDate(String str, String str2, String str3) {
        Locale locale = Locale.getDefault();
        try {
            Date parse = new SimpleDateFormat(str2, locale).parse(str);
            str = new SimpleDateFormat(str3, locale).format(parse);
            return str;
        } catch (ParseException unused) {
            return str;
        } catch (NullPointerException unused2) {
            return str;
        }
    }

    /**
     * Builds the value used under the name encryptPasscode. The stored phone number (decrypted
     * preference nomorhp) is reversed and put in front of str, the joined text is hashed with
     * CryptoHelper.hash, and the hash is encrypted with CryptoHelper.encryptWithKey keyed by the
     * phone number. Seven random characters go before and two after, so the same input gives
     * different output on each call. A crypto setup exception yields "".
     */
    public String encryptWithPhoneKey(String str, Context context) {
        io.realm.Realm realm = RealmHelper.openRealm(context);
        CryptoHelper cryptoHelper = new CryptoHelper();
        RealmHelper realmHelper = new RealmHelper(realm);
        String reversedPhone = new StringBuffer(realmHelper.getDecryptedPref("nomorhp")).reverse().toString();
        try {
            // Order matters: the reversed phone comes first, then str, joined into one string
            // before hashing.
            String encrypted = cryptoHelper.encryptWithKey(cryptoHelper.hash(reversedPhone + str), realmHelper.getDecryptedPref("nomorhp"));
            // The output is always nine characters longer than the ciphertext.
            return randomPrefix() + encrypted + randomSuffix();
        } catch (NoSuchAlgorithmException | InvalidKeySpecException unused) {
            return "";
        }
    }

    /**
     * Reflects only the dialog field, which is the latest dialog of any kind, loading dialogs
     * included.
     */
    public boolean isDialogShowing() {
        AlertDialog alertDialog = this.dialog;
        return alertDialog != null && alertDialog.isShowing();
    }

    /**
     * Reads the active network through NetworkInfo, so a network that is still connecting counts
     * as connected; no active network gives false.
     */
    public boolean isNetworkConnected(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Last 12 digits of the current epoch milliseconds, or all of them while there are 12 or
     * fewer. Example: 1234567890123 gives "234567890123". Two calls in the same millisecond return
     * the same value.
     */
    public String timestampId() {
        String valueOf = String.valueOf(new Date().getTime());
        return valueOf.length() > 12 ? valueOf.substring(valueOf.length() - 12) : valueOf;
    }

    /**
     * Called by checkPermission with the permission name, only when that permission is granted.
     */
    public interface PermissionCallback {
        void onGranted(String str);
    }

    /**
     * Sends a non-fatal exception report to Crashlytics; every Throwable logging name at the end
     * of the class goes through here.
     */
    public static void recordException(Throwable th) {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().recordException(th);
    }

    /**
     * Builds a client through AppUtils.assignAndCreate with a logging interceptor at BODY level.
     * It then sets 15-second connect and read timeouts on a builder derived from that client. A
     * third 15-second value goes with the builder to AppUtils.setTimeoutBuilder, which returns the
     * finished client.
     */
    public static OkHttpClient createDefaultHttpClient() {
        OkHttpClient client = AppUtils.assignAndCreate(new com.androidnetworking.interceptors.HttpLoggingInterceptor(), com.androidnetworking.interceptors.HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = client.newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(15L, unit);
        clientBuilder.readTimeout(15L, unit);
        return AppUtils.setTimeoutBuilder(clientBuilder, 15L, unit, clientBuilder);
    }

    /**
     * Same construction as createDefaultHttpClient, with 90-second values throughout.
     */
    public static OkHttpClient createLongHttpClient() {
        OkHttpClient client = AppUtils.assignAndCreate(new com.androidnetworking.interceptors.HttpLoggingInterceptor(), com.androidnetworking.interceptors.HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = client.newBuilder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(90L, unit);
        clientBuilder.readTimeout(90L, unit);
        return AppUtils.setTimeoutBuilder(clientBuilder, 90L, unit, clientBuilder);
    }

    /**
     * Same construction with the caller's number of seconds widened to long; in OkHttp a value of
     * zero means no timeout.
     */
    public static OkHttpClient createHttpClient(int i2) {
        OkHttpClient client = AppUtils.assignAndCreate(new com.androidnetworking.interceptors.HttpLoggingInterceptor(), com.androidnetworking.interceptors.HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder clientBuilder = client.newBuilder();
        long timeout = i2;
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(timeout, unit);
        clientBuilder.readTimeout(timeout, unit);
        return AppUtils.setTimeoutBuilder(clientBuilder, timeout, unit, clientBuilder);
    }

    /**
     * Starts login, then finishes this activity and the ones below it in the task that share its
     * affinity, so back cannot return to the signed-in screens.
     */
    public static void logoutToLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finishAffinity();
    }

    /**
     * Same as logoutToLogin, but also passes PPBLOCK 0, a title, a body and isLogout true for the
     * login screen.
     */
    public static void logoutWithMessage(Activity activity, String str, String str2) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtra("PPBLOCK", 0);
        intent.putExtra("title", str);
        intent.putExtra("body", str2);
        intent.putExtra("isLogout", true);
        activity.startActivity(intent);
        activity.finishAffinity();
    }

    /**
     * Renders a LinearLayout to an image in Pictures, named after the current time as
     * yyyyMMddhhmmss. The mode str chooses the outcome: "d" saves a JPEG, "s" saves a PNG and
     * opens a share chooser for it, and anything else saves a PNG and asks the media scanner to
     * index it. Every exception, checked ones included, is rethrown as it is through rethrow.
     */
    public static void saveLayoutAsImage(Context context, LinearLayout linearLayout, String str) {
        try {
            Date date = new Date();
            DateFormat.format("yyyyMMddhhmmss", date);
            Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
            String str3;
            if (str.equals("d")) {
                compressFormat = Bitmap.CompressFormat.JPEG;
                str3 = ".jpg";
            } else {
                str3 = ".png";
            }
            String str4 = DateFormat.format("yyyyMMddhhmmss", date) + str3;
            ContentResolver contentResolver = context.getContentResolver();
            Uri uri;
            OutputStream outputStream;
            // From Android Q the file is inserted through MediaStore under the Pictures relative
            // path, and requireNonNull turns a failed insert into a NullPointerException. Older
            // versions write straight to the public Pictures directory.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("_display_name", str4);
                contentValues.put("relative_path", "Pictures");
                uri = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Objects.requireNonNull(uri);
                outputStream = contentResolver.openOutputStream(uri);
            } else {
                String directory = Environment.getExternalStoragePublicDirectory("Pictures").toString();
                File file = new File(directory, str4);
                uri = Uri.fromFile(file);
                outputStream = new FileOutputStream(file);
            }
            // The receipt background is applied before capture so it is part of the image, and it
            // stays on the layout afterwards.
            linearLayout.setBackgroundResource(R.drawable.bg_receipt);
            linearLayout.setDrawingCacheEnabled(true);
            Bitmap bitmap;
            // Without a drawing cache the view is drawn onto a fresh ARGB_8888 bitmap of its
            // current size; a zero width or height makes createBitmap throw.
            if (linearLayout.getDrawingCache() == null) {
                bitmap = Bitmap.createBitmap(linearLayout.getWidth(), linearLayout.getHeight(), Bitmap.Config.ARGB_8888);
                linearLayout.draw(new Canvas(bitmap));
            } else {
                bitmap = Bitmap.createBitmap(linearLayout.getDrawingCache());
            }
            // Quality 100 matters only for JPEG, since PNG ignores it; a false return from
            // compress becomes an IOException.
            if (!bitmap.compress(compressFormat, 100, outputStream)) {
                throw new IOException("Failed to save bitmap.");
            }
            // Only mode "s" reaches the share branch, and "s" always produces a PNG, so the
            // image/png type matches the file.
            if (str.equals("s")) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/png");
                intent.putExtra("android.intent.extra.STREAM", uri);
                String.valueOf(uri);
                intent.putExtra("android.intent.extra.STREAM", uri);
                context.startActivity(Intent.createChooser(intent, "share"));
            } else {
                // Runs for "d" and any mode other than "s".
                MediaScannerConnection.scanFile(context, new String[]{uri.getPath()}, null, null);
            }
            // The stream is flushed and closed only after the share chooser or the scan has been
            // started.
            Objects.requireNonNull(outputStream);
            outputStream.flush();
            outputStream.close();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Fallback for permanent denials. GOTO SETTINGS opens this app's details page in system
     * settings through startActivityForResult with request code 101, and Cancel only closes the
     * dialog.
     */
    public static void showSettingsDialog(Activity activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        DialogInterface.OnClickListener settingsListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i2) {
                dialogInterface.cancel();
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package: URI tells the settings screen which app's page to show.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, 101);
            }
        };
        builder.setPositiveButton("GOTO SETTINGS", settingsListener);
        DialogInterface.OnClickListener cancelListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i2) {
                dialogInterface.cancel();
            }
        };
        builder.setNegativeButton("Cancel", cancelListener);
        builder.show();
    }

    /**
     * Closes the dialog only while it is showing and its owner activity is set and not finishing,
     * then closes the loading dialog under the same owner test. A dialog whose owner is finishing
     * is left alone; dismissDialogIfShowing skips that test.
     */
    public void dismissDialog() {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null && alertDialog.isShowing() && this.dialog.getOwnerActivity() != null && !this.dialog.getOwnerActivity().isFinishing()) {
            this.dialog.dismiss();
        }
        // loadingDialog may be the same instance as dialog; the second dismissal does nothing
        // because dismissLoadingDialog first checks isShowing.
        if (this.loadingDialog != null && this.loadingDialog.getOwnerActivity() != null && !this.loadingDialog.getOwnerActivity().isFinishing()) {
            dismissLoadingDialog();
        }
    }

    /**
     * Dismisses without looking at the owner activity and always clears loadingDialog. The
     * dismissible, finish and home failure dialogs call it first, so the new dialog replaces the
     * old one on screen.
     */
    public void dismissDialogIfShowing() {
        AlertDialog alertDialog = this.dialog;
        if (alertDialog != null && alertDialog.isShowing()) {
            this.dialog.dismiss();
        }
        dismissLoadingDialog();
    }

    private void dismissLoadingDialog() {
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            this.loadingDialog.dismiss();
        }
        // Clearing the field even when nothing was showing keeps a stale dialog from being
        // dismissed later.
        this.loadingDialog = null;
    }

    /**
     * Splits "title|body" text: str2 "t" takes the first part and anything else the second.
     * Without a '|', "t" gives the failed string resource, while other values return the text
     * unchanged. Example: ("Oops|Try again", "t") gives "Oops".
     */
    public String extractMessage(Context context, String str, String str2) {
        String[] split = str.split("\\|");
        if (split.length > 1) {
            str = str2.equals("t") ? split[0] : split[1];
        } else if (str2.equals("t")) {
            str = context.getString(R.string.failed);
        }
        return str;
    }

    /**
     * Treats any numeric code from 400 to 499 as an expired session. It shows a dark red toast
     * with the session_exp text and then restarts at SplashActivity with finishAffinity. Empty,
     * non-numeric or other codes show str2 through showErrorToast. Example: "401" restarts, while
     * "500" and "E01" only show the toast.
     */
    public void handleApiError(Activity activity, String errorCode, String str2) {
        boolean isSessionError;
        if (!"".equals(errorCode)) {
            try {
                int parseInt = Integer.parseInt(errorCode);
                isSessionError = 400 <= parseInt && parseInt < 500;
            } catch (Exception unused) {
                isSessionError = false;
            }
        } else {
            isSessionError = false;
        }
        if (isSessionError) {
            String string = activity.getResources().getString(R.string.session_exp);
            int bgColor = Color.parseColor("#881D1D");
            LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService("layout_inflater");
            Toast toast = null;
            if (layoutInflater != null) {
                toast = new Toast(activity);
                View inflate = layoutInflater.inflate(R.layout.mt_main_layout, null);
                ((CardView) inflate.findViewById(R.id.card_view)).setCardBackgroundColor(bgColor);
                TextView appCompatTextView = (AppCompatTextView) inflate.findViewById(android.R.id.message);
                appCompatTextView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
                if (string != null) {
                    appCompatTextView.setText(string);
                }
                if (ColorUtils.calculateLuminance(bgColor) < 0.5d) {
                    appCompatTextView.setTextColor(Color.WHITE);
                }
                toast.setView(inflate);
                toast.setDuration(Toast.LENGTH_LONG);
            }
            toast.show();
            // The toast is shown before the restart; toasts are kept by the system, so it stays
            // visible after finishAffinity.
            activity.startActivity(new Intent(activity, SplashActivity.class));
            activity.finishAffinity();
        } else {
            showErrorToast(activity, str2);
        }
    }

    /**
     * Picks a language line from text holding two lines separated by '\n': en takes the second
     * line and any other language the first. Single-line text is returned as is, and lines after
     * the second are ignored. Example: "A\nB" gives "B" for en.
     */
    public String pickLocalizedText(Context context, String str) {
        String[] split = str.split("\n");
        String savedLanguage = AppUtilsKt.getSavedLanguage(context);
        if (split.length > 1) {
            str = savedLanguage.equals("en") ? split[1] : split[0];
        }
        return str;
    }

    /**
     * Seven characters drawn independently from the 36 lowercase letters and digits with
     * java.util.Random; they pad the front of encryptWithPhoneKey's output.
     */
    public String randomPrefix() {
        int length = "0123456789abcdefghijklmnopqrstuvwxyz".length();
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        String str = "";
        for (int i2 = 0; i2 < 7; i2++) {
            sb.append("0123456789abcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(length)));
            // str is refreshed on each pass, so after the loop it equals the builder's full
            // content.
            str = sb.toString();
        }
        return str;
    }

    /**
     * Two characters from the same alphabet, padding the end of encryptWithPhoneKey's output.
     */
    public String randomSuffix() {
        int length = "0123456789abcdefghijklmnopqrstuvwxyz".length();
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        String str = "";
        for (int i2 = 0; i2 < 2; i2++) {
            sb.append("0123456789abcdefghijklmnopqrstuvwxyz".charAt(random.nextInt(length)));
            str = sb.toString();
        }
        return str;
    }

    /**
     * The IDR replacement applies only when formatIdr's output contains those letters; otherwise
     * that output is returned as it is.
     */
    public static String formatIdrLabel(String str) {
        String formatIdr = formatIdr(str);
        return !formatIdr.contains("IDR") ? formatIdr : formatIdr.replace("IDR", "Rp");
    }

    /**
     * Normalises a number to start with the indonesia_phone_prefix string. With four or more
     * characters, a leading zero_number character is swapped for the prefix, text already starting
     * with the prefix is returned unchanged, and anything else gets the prefix added in front.
     * Shorter input always gets the prefix added.
     */
    public static String formatPhoneNumber(Context context, String str) {
        String string = context.getString(R.string.indonesia_phone_prefix);
        String string2 = context.getString(R.string.zero_number);
        StringBuilder sb;
        if (str.length() >= 4) {
            if (str.substring(0, 1).equals(string2)) {
                sb = AppUtils.newBuilder(string);
                str = str.substring(1);
            } else {
                if (str.substring(0, 2).equals(string)) {
                    return str;
                }
                sb = new StringBuilder();
                sb.append(string);
            }
        } else {
            sb = new StringBuilder();
            sb.append(string);
        }
        return sb.append(str).toString();
    }

    /**
     * Only swaps a leading zero_number character for the prefix; everything else, including input
     * shorter than four characters, is returned as given.
     */
    public static String formatPhoneNumberPrefix(Context context, String str) {
        String string = context.getString(R.string.indonesia_phone_prefix);
        String string2 = context.getString(R.string.zero_number);
        return str.length() >= 4 && str.substring(0, 1).equals(string2)
                ? AppUtils.newBuilder(string).append(str.substring(1)).toString() : str;
    }

    /**
     * Reverse of formatPhoneNumberPrefix: the prefix compared against the first two characters is
     * replaced by zero_number, and shorter or other input is returned as given.
     */
    public static String formatPhoneNumberZero(Context context, String str) {
        String string = context.getString(R.string.indonesia_phone_prefix);
        String string2 = context.getString(R.string.zero_number);
        return str.length() >= 4 && str.substring(0, 2).equals(string)
                ? AppUtils.newBuilder(string2).append(str.substring(2)).toString() : str;
    }

    /**
     * Removes hyphens, spaces, '+' and parentheses, then returns "" when fewer than four
     * characters remain. If the cleaned text starts with the two characters of str2, they are
     * replaced by str3; other numbers come back cleaned but otherwise unchanged.
     */
    public static String formatPhoneWithPrefix(String str, String str2, String str3) {
        String replaceAll = str.replaceAll("[- +()]", "");
        if (replaceAll.length() < 4) {
            return "";
        }
        if (replaceAll.substring(0, 2).equals(str2)) {
            replaceAll = AppUtils.newBuilder(str3).append(replaceAll.substring(2)).toString();
        }
        return replaceAll;
    }

    /**
     * Chooses the input pattern by str2 and formats in the default locale. d reads yyMMdd and
     * writes dd MMM yyyy, df does the same with the full month name, and dq reads yy-MM-dd and
     * writes the full month name. Any other type reads HHmmss as a time. Example: "093015" with an
     * unknown type gives "09:30:15". Empty input and parse failures return str.
     */
    public String formatDateByPattern(String str, String str2) {
        try {
            if (!str.equals("")) {
                if (str2.equals("d")) {
                    Date date = new SimpleDateFormat("yyMMdd").parse(str);
                    return new SimpleDateFormat("dd MMM yyyy").format(date);
                }
                if (str2.equals("df")) {
                    Date date = new SimpleDateFormat("yyMMdd").parse(str);
                    return new SimpleDateFormat("dd MMMM yyyy").format(date);
                }
                if (str2.equals("dq")) {
                    Date date = new SimpleDateFormat("yy-MM-dd").parse(str);
                    return new SimpleDateFormat("dd MMMM yyyy").format(date);
                }
                // Fallback for every unlisted type, not only for a dedicated time type.
                Date date = new SimpleDateFormat("HHmmss").parse(str);
                str = new SimpleDateFormat("HH:mm:ss").format(date);
            }
            return str;
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
    }

    /**
     * Two-digit years follow SimpleDateFormat's rule of placing them within 80 years before and 20
     * after the moment the format was created. ymd reads yyMMdd, my reads MMyy, ym reads yyMM and
     * y reads yy. All but y write the full month name with the year, and y writes only the
     * four-digit year. Unknown types and parse failures return str.
     */
    @SuppressLint("SimpleDateFormat")
    public String formatDateByType(String str, String str2) {
        if (str2.equals("ymd")) {
            try {
                return new SimpleDateFormat("dd MMMM yyyy").format(new SimpleDateFormat("yyMMdd").parse(str));
            } catch (ParseException e) {
                e.printStackTrace();
                return str;
            }
        }
        if (str2.equals("my")) {
            try {
                return new SimpleDateFormat("MMMM yyyy").format(new SimpleDateFormat("MMyy").parse(str));
            } catch (ParseException e2) {
                e2.printStackTrace();
                return str;
            }
        }
        if (str2.equals("ym")) {
            try {
                return new SimpleDateFormat("MMMM yyyy").format(new SimpleDateFormat("yyMM").parse(str));
            } catch (ParseException e3) {
                e3.printStackTrace();
                return str;
            }
        }
        if (str2.equals("y")) {
            try {
                return new SimpleDateFormat("yyyy").format(new SimpleDateFormat("yy").parse(str));
            } catch (ParseException e4) {
                e4.printStackTrace();
                return str;
            }
        }
        return str;
    }

    /**
     * true shows the loading dialog; false runs dismissDialog, which closes the latest dialog too,
     * not only the spinner.
     */
    public void setLoading(Context context, boolean show) {
        if (show) {
            showLoading(context);
        } else {
            dismissDialog();
        }
    }

    /**
     * Needs a numeric code, otherwise parseInt throws NumberFormatException. 401 or 403 restarts
     * at login when a PIN is set, and codes outside 401, 403, 500, 502 and 555 do nothing.
     */
    public void handleErrorCodeSimple(Activity activity, String str) {
        GlobalPrefs instance = GlobalPrefs.getInstance();
        int parseInt = Integer.parseInt(str);
        if (parseInt == 401 || parseInt == 403) {
            if (instance.isPinSet) {
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finishAffinity();
                return;
            }
        } else if (!(parseInt == 500 || parseInt == 502 || parseInt == 555)) {
            return;
        }
        // Reached by 500, 502 and 555, and also by 401 or 403 when no PIN is set.
        showMaintenanceDialogContext(activity);
    }

    /**
     * Needs a numeric code. 401 and 403 restart at login whether or not a PIN is set. 500, 502 and
     * 555 each pick a title and message pair for showFailedDialogHome, whose close icon returns to
     * HomeActivity. Other codes do nothing.
     */
    public void handleErrorCodeWithDialog(Activity activity, String str) {
        GlobalPrefs instance = GlobalPrefs.getInstance();
        int parseInt = Integer.parseInt(str);
        if (parseInt == 401 || parseInt == 403) {
            Objects.requireNonNull(instance);
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finishAffinity();
            return;
        }
        String str2 = "";
        if (parseInt != 500) {
            if (parseInt != 502) {
                if (parseInt != 555) {
                    return;
                }
                str2 = activity.getString(R.string.title_maintenance_system);
                str = activity.getString(R.string.maintenance);
            } else {
                str2 = activity.getString(R.string.oops);
                str = activity.getString(R.string.RTO);
            }
        } else {
            str2 = activity.getString(R.string.oops);
            str = activity.getString(R.string.internal_server_error);
        }
        showFailedDialogHome(activity, R.drawable.cross_ic, str2, str);
    }

    /**
     * Same 401 and 403 handling as handleErrorCodeWithDialog, but 555 opens the maintenance
     * dialog, and 500 and 502 use showFailedDialogFinish, whose close icon also finishes the
     * current screen.
     */
    public void handleErrorCodeWithMaintenance(Activity activity, String str) {
        GlobalPrefs.getInstance();
        int parseInt = Integer.parseInt(str);
        String str2 = "";
        if (parseInt == 401 || parseInt == 403) {
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finishAffinity();
            return;
        } else if (parseInt != 500) {
            if (parseInt != 502) {
                if (parseInt != 555) {
                    return;
                }
                showMaintenanceDialogContext(activity);
                return;
            }
            str2 = activity.getString(R.string.oops);
            str = activity.getString(R.string.RTO);
        } else {
            str2 = activity.getString(R.string.oops);
            str = activity.getString(R.string.internal_server_error);
        }
        showFailedDialogFinish(activity, R.drawable.cross_ic, str2, str);
    }

    /**
     * Shows the generic failure layout after closing any current dialog. The dialog can be
     * cancelled, and an empty title leaves the layout's own title text in place. The close icon
     * goes through dismissDialog, so it does nothing once the owner activity is finishing.
     */
    public void showDismissibleFailedDialog(Context context, int iconResId, String title, String message) {
        if (isActivityAlive(context)) {
            dismissDialogIfShowing();
            this.builder = new AlertDialog.Builder(context);
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            View inflate = this.inflater.inflate(R.layout.alert_global_failed, null);
            this.dialogView = inflate;
            this.builder.setView(inflate);
            this.builder.setCancelable(true);
            ImageView imageView = (ImageView) this.dialogView.findViewById(R.id.imgIcon);
            ImageView imageView2 = (ImageView) this.dialogView.findViewById(R.id.imgClose);
            TextView textView = (TextView) this.dialogView.findViewById(R.id.txtTitle);
            TextView textView2 = (TextView) this.dialogView.findViewById(R.id.txt_message);
            imageView.setImageResource(iconResId);
            if (!title.equals("")) {
                textView.setText(title);
            }
            textView2.setText(message);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppHelper.this.dismissDialog();
                }
            });
            this.dialog = this.builder.create();
            AppUtils.setWindowBackground(Color.TRANSPARENT, this.dialog.getWindow());
            // The owner activity is what dismissDialog tests, and the cast requires an Activity
            // context.
            this.dialog.setOwnerActivity((Activity) context);
            this.dialog.show();
        }
    }

    /**
     * Text turns white only when the colour check falls below 0.5.
     */
    public void showErrorToast(Context context, String str) {
        int bgColor = Color.parseColor("#881D1D");
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        Toast toast = null;
        if (layoutInflater != null) {
            toast = new Toast(context);
            View inflate = layoutInflater.inflate(R.layout.mt_main_layout, null);
            ((CardView) inflate.findViewById(R.id.card_view)).setCardBackgroundColor(bgColor);
            TextView appCompatTextView = (AppCompatTextView) inflate.findViewById(android.R.id.message);
            // Every toast here uses the same card layout and sans-serif-condensed text with only
            // the card colour changed; all but showInfoToastWithDuration use the long duration.
            appCompatTextView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
            if (str != null) {
                appCompatTextView.setText(str);
            }
            if (ColorUtils.calculateLuminance(bgColor) < 0.5d) {
                appCompatTextView.setTextColor(Color.WHITE);
            }
            toast.setView(inflate);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * Not cancelable, and it does not close an earlier dialog first. The title is always set. The
     * close icon dismisses and finishes activity, while context serves only the alive test, the
     * builder and inflation.
     */
    public void showFailedDialog(Activity activity, Context context, int iconResId, String title, String message) {
        if (isActivityAlive(context)) {
            this.builder = new AlertDialog.Builder(context);
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            View inflate = this.inflater.inflate(R.layout.alert_global_failed, null);
            this.dialogView = inflate;
            this.builder.setView(inflate);
            this.builder.setCancelable(false);
            ImageView imageView = (ImageView) this.dialogView.findViewById(R.id.imgIcon);
            ImageView imageView2 = (ImageView) this.dialogView.findViewById(R.id.imgClose);
            TextView textView = (TextView) this.dialogView.findViewById(R.id.txtTitle);
            TextView textView2 = (TextView) this.dialogView.findViewById(R.id.txt_message);
            imageView.setImageResource(iconResId);
            textView.setText(title);
            textView2.setText(message);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the dialog field at click time, which is this dialog unless another one
                    // has been shown since.
                    AppHelper.this.dialog.dismiss();
                    activity.finish();
                }
            });
            this.dialog = this.builder.create();
            AppUtils.setWindowBackground(Color.TRANSPARENT, this.dialog.getWindow());
            this.dialog.setOwnerActivity(activity);
            this.dialog.show();
        }
    }

    /**
     * Like showDismissibleFailedDialog, except that the close icon's DebouncedClickListener also
     * finishes the screen in onSafeClick while the screen is still alive.
     */
    public void showFailedDialogFinish(Context context, int iconResId, String title, String message) {
        if (isActivityAlive(context)) {
            dismissDialogIfShowing();
            this.builder = new AlertDialog.Builder(context);
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            View inflate = this.inflater.inflate(R.layout.alert_global_failed, null);
            this.dialogView = inflate;
            this.builder.setView(inflate);
            this.builder.setCancelable(true);
            ImageView imageView = (ImageView) this.dialogView.findViewById(R.id.imgIcon);
            ImageView imageView2 = (ImageView) this.dialogView.findViewById(R.id.imgClose);
            TextView textView = (TextView) this.dialogView.findViewById(R.id.txtTitle);
            TextView textView2 = (TextView) this.dialogView.findViewById(R.id.txt_message);
            imageView.setImageResource(iconResId);
            if (!title.equals("")) {
                textView.setText(title);
            }
            textView2.setText(message);
            imageView2.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSafeClick(View view) {
                    AppHelper.this.dismissDialog();
                    if (AppHelper.this.isActivityAlive(context)) {
                        ((Activity) context).finish();
                    }
                }
            });
            this.dialog = this.builder.create();
            AppUtils.setWindowBackground(Color.TRANSPARENT, this.dialog.getWindow());
            this.dialog.setOwnerActivity((Activity) context);
            this.dialog.show();
        }
    }

    /**
     * Failure dialog whose close icon returns to HomeActivity and finishes the activities below it
     * that share its affinity; cancelling is passed to DialogCancelListener, which gets this
     * helper and the activity.
     */
    public void showFailedDialogHome(Activity activity, int iconResId, String title, String message) {
        if (isActivityAlive(activity)) {
            dismissDialogIfShowing();
            this.builder = new AlertDialog.Builder(activity);
            this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
            View inflate = this.inflater.inflate(R.layout.alert_global_failed, null);
            this.dialogView = inflate;
            this.builder.setView(inflate);
            this.builder.setCancelable(true);
            ImageView imageView = (ImageView) this.dialogView.findViewById(R.id.imgIcon);
            ImageView imageView2 = (ImageView) this.dialogView.findViewById(R.id.imgClose);
            TextView textView = (TextView) this.dialogView.findViewById(R.id.txtTitle);
            TextView textView2 = (TextView) this.dialogView.findViewById(R.id.txt_message);
            imageView.setImageResource(iconResId);
            if (!title.equals("")) {
                textView.setText(title);
            }
            textView2.setText(message);
            imageView2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppHelper.this.dismissDialog();
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                    androidx.core.app.ActivityCompat.finishAffinity(activity);
                }
            });
            this.dialog = this.builder.create();
            AppUtils.setWindowBackground(Color.TRANSPARENT, this.dialog.getWindow());
            this.dialog.setOnCancelListener(new DialogCancelListener(this, activity));
            this.dialog.setOwnerActivity(activity);
            this.dialog.show();
        }
    }

    /**
     * Title and message dialog on the alert_global layout; it is cancelable, and its close icon is
     * made visible and dismisses the dialog.
     */
    public void showGlobalDialog(Context context, String str, String str2) {
        if (isActivityAlive(context)) {
            this.builder = new AlertDialog.Builder(context);
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            View inflate = this.inflater.inflate(R.layout.alert_global, null);
            this.dialogView = inflate;
            this.builder.setView(inflate);
            this.builder.setCancelable(true);
            ImageView imageView = (ImageView) this.dialogView.findViewById(R.id.imgClose);
            imageView.setVisibility(View.VISIBLE);
            TextView textView = (TextView) this.dialogView.findViewById(R.id.txtTitle);
            TextView textView2 = (TextView) this.dialogView.findViewById(R.id.txt_message);
            textView.setText(str);
            textView2.setText(str2);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppHelper.this.dialog.dismiss();
                }
            });
            this.dialog = this.builder.create();
            AppUtils.setWindowBackground(Color.TRANSPARENT, this.dialog.getWindow());
            this.dialog.setOwnerActivity((Activity) context);
            this.dialog.show();
        }
    }

    /**
     * Grey info toast, built the same way as showErrorToast.
     */
    public void showInfoToast(Context context, String str) {
        int bgColor = Color.parseColor("#AFAFAF");
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        Toast toast = null;
        if (layoutInflater != null) {
            toast = new Toast(context);
            View inflate = layoutInflater.inflate(R.layout.mt_main_layout, null);
            ((CardView) inflate.findViewById(R.id.card_view)).setCardBackgroundColor(bgColor);
            TextView appCompatTextView = (AppCompatTextView) inflate.findViewById(android.R.id.message);
            appCompatTextView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
            if (str != null) {
                appCompatTextView.setText(str);
            }
            if (ColorUtils.calculateLuminance(bgColor) < 0.5d) {
                appCompatTextView.setTextColor(Color.WHITE);
            }
            toast.setView(inflate);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    /**
     * Not cancelable; only setLoading(false), dismissDialog, dismissDialogIfShowing or a later
     * showLoading hides it.
     */
    @Deprecated
    public void showLoading(Context context) {
        // Any earlier loading dialog is closed first, so only one spinner is tracked at a time.
        if (isActivityAlive(context)) {
            dismissLoadingDialog();
            this.builder = new AlertDialog.Builder(context);
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            View inflate = this.inflater.inflate(R.layout.custom_loading, null);
            this.dialogView = inflate;
            this.builder.setView(inflate);
            this.builder.setCancelable(false);
            // The Lottie loading animation repeats without end at 1.2 times speed until the dialog
            // is dismissed.
            LottieAnimationView lottieAnimationView = (LottieAnimationView) this.dialogView.findViewById(R.id.imgLoading);
            lottieAnimationView.setAnimation(R.raw.loading);
            lottieAnimationView.playAnimation();
            lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
            lottieAnimationView.setSpeed(1.2f);
            this.dialog = this.builder.create();
            // Recorded in both fields so dismissDialog can still reach the spinner after another
            // dialog takes over the dialog field.
            this.loadingDialog = this.dialog;
            AppUtils.setWindowBackground(Color.TRANSPARENT, this.dialog.getWindow());
            this.dialog.setOwnerActivity((Activity) context);
            this.dialog.show();
        }
    }

    /**
     * duration is passed straight to setDuration, so use Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public void showInfoToastWithDuration(Context context, String text, int duration) {
        int bgColor = Color.parseColor("#AFAFAF");
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        Toast toast = null;
        if (layoutInflater != null) {
            toast = new Toast(context);
            View inflate = layoutInflater.inflate(R.layout.mt_main_layout, null);
            ((CardView) inflate.findViewById(R.id.card_view)).setCardBackgroundColor(bgColor);
            TextView appCompatTextView = (AppCompatTextView) inflate.findViewById(android.R.id.message);
            appCompatTextView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
            if (text != null) {
                appCompatTextView.setText(text);
            }
            if (ColorUtils.calculateLuminance(bgColor) < 0.5d) {
                appCompatTextView.setTextColor(Color.WHITE);
            }
            toast.setView(inflate);
            toast.setDuration(duration);
        }
        toast.show();
    }

    /**
     * Uses the alert_login_failed layout, where iconResId becomes the background of the rv_image
     * container rather than an image source; the close icon only dismisses.
     */
    public void showLoginFailedDialog(Context context, int iconResId, String title, String message) {
        if (isActivityAlive(context)) {
            this.builder = new AlertDialog.Builder(context);
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            View inflate = this.inflater.inflate(R.layout.alert_login_failed, null);
            this.dialogView = inflate;
            this.builder.setView(inflate);
            this.builder.setCancelable(true);
            ImageView imageView = (ImageView) this.dialogView.findViewById(R.id.imgClose);
            RelativeLayout relativeLayout = (RelativeLayout) this.dialogView.findViewById(R.id.rv_image);
            TextView textView = (TextView) this.dialogView.findViewById(R.id.txtTitle);
            TextView textView2 = (TextView) this.dialogView.findViewById(R.id.tv_message);
            relativeLayout.setBackgroundResource(iconResId);
            textView.setText(title);
            textView2.setText(message);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppHelper.this.dialog.dismiss();
                }
            });
            this.dialog = this.builder.create();
            AppUtils.setWindowBackground(Color.TRANSPARENT, this.dialog.getWindow());
            this.dialog.setOwnerActivity((Activity) context);
            this.dialog.show();
        }
    }

    /**
     * Non-cancelable maintenance dialog whose close icon also finishes the activity.
     */
    public void showMaintenanceDialog(Activity activity) {
        if (isActivityAlive(activity)) {
            this.builder = new AlertDialog.Builder(activity);
            this.inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
            View inflate = this.inflater.inflate(R.layout.alert_maintenance_splash, null);
            this.dialogView = inflate;
            this.builder.setView(inflate);
            this.builder.setCancelable(false);
            ((ImageView) this.dialogView.findViewById(R.id.imgClose)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppHelper.this.dialog.dismiss();
                    activity.finish();
                }
            });
            this.dialog = this.builder.create();
            AppUtils.setWindowBackground(Color.TRANSPARENT, this.dialog.getWindow());
            this.dialog.setOwnerActivity(activity);
            this.dialog.show();
        }
    }

    /**
     * Non-cancelable; the close icon finishes activity, while context serves the alive test, the
     * builder and inflation. Nothing here retries the connection.
     */
    public void showNoInternetDialog(Context context, Activity activity) {
        if (isActivityAlive(context)) {
            this.builder = new AlertDialog.Builder(context);
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            View inflate = this.inflater.inflate(R.layout.alert_no_internet, null);
            this.dialogView = inflate;
            this.builder.setView(inflate);
            this.builder.setCancelable(false);
            ((ImageView) this.dialogView.findViewById(R.id.imgClose)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    activity.finish();
                }
            });
            this.dialog = this.builder.create();
            AppUtils.setWindowBackground(Color.TRANSPARENT, this.dialog.getWindow());
            this.dialog.setOwnerActivity(activity);
            this.dialog.show();
        }
    }

    /**
     * Despite its name this checks GlobalPrefs.isDebitEmpty, not the network. true means the
     * no_debit dialog was shown and the caller should stop, while false means nothing was shown.
     */
    public boolean showNoInternetIfOffline(Activity activity) {
        if (!GlobalPrefs.getInstance().isDebitEmpty(activity)) {
            return false;
        }
        showDismissibleFailedDialog(activity, R.drawable.cross_ic, "Oops", activity.getString(R.string.no_debit));
        return true;
    }

    /**
     * Maintenance dialog for a plain Context; its close icon only dismisses, so the screen stays
     * open, unlike showMaintenanceDialog.
     */
    public void showMaintenanceDialogContext(Context context) {
        if (isActivityAlive(context)) {
            this.builder = new AlertDialog.Builder(context);
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            View inflate = this.inflater.inflate(R.layout.alert_maintenance_splash, null);
            this.dialogView = inflate;
            this.builder.setView(inflate);
            this.builder.setCancelable(false);
            ((ImageView) this.dialogView.findViewById(R.id.imgClose)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AppHelper.this.dialog.dismiss();
                }
            });
            this.dialog = this.builder.create();
            AppUtils.setWindowBackground(Color.TRANSPARENT, this.dialog.getWindow());
            this.dialog.setOwnerActivity((Activity) context);
            this.dialog.show();
        }
    }

    /**
     * Shows str on the alert_regis_suc layout; with no close icon wired, only cancelling closes
     * it.
     */
    public void showRegisterSuccessDialog(Context context, String str) {
        if (isActivityAlive(context)) {
            this.builder = new AlertDialog.Builder(context);
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            View inflate = this.inflater.inflate(R.layout.alert_regis_suc, null);
            this.dialogView = inflate;
            ((TextView) inflate.findViewById(R.id.txt_message)).setText(str);
            this.builder.setView(this.dialogView);
            this.builder.setCancelable(true);
            this.dialog = this.builder.create();
            AppUtils.setWindowBackground(Color.TRANSPARENT, this.dialog.getWindow());
            this.dialog.setOwnerActivity((Activity) context);
            this.dialog.show();
        }
    }

    /**
     * Green success toast, built the same way as showErrorToast.
     */
    public void showSuccessToast(Context context, String str) {
        int bgColor = Color.parseColor("#1D8858");
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        Toast toast = null;
        if (layoutInflater != null) {
            toast = new Toast(context);
            View inflate = layoutInflater.inflate(R.layout.mt_main_layout, null);
            ((CardView) inflate.findViewById(R.id.card_view)).setCardBackgroundColor(bgColor);
            TextView appCompatTextView = (AppCompatTextView) inflate.findViewById(android.R.id.message);
            appCompatTextView.setTypeface(Typeface.create("sans-serif-condensed", Typeface.NORMAL));
            if (str != null) {
                appCompatTextView.setText(str);
            }
            if (ColorUtils.calculateLuminance(bgColor) < 0.5d) {
                appCompatTextView.setTextColor(Color.WHITE);
            }
            toast.setView(inflate);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }

    // Names callers use for the helpers above.

    public static String sanitizeData(String str, String type) {
        // This and the next several names forward to filterInput with the same arguments, whatever
        // the name suggests.
        return filterInput(str, type);
    }

    public static String formatParam(String str, String type) {
        return filterInput(str, type);
    }

    /**
     * Despite its name this only filters characters by type; nothing is encrypted.
     */
    public static String encrypt(String str, String type) {
        return filterInput(str, type);
    }

    /**
     * Removes characters by type only; no currency formatting is applied.
     */
    public static String formatAmount(String str, String type) {
        return filterInput(str, type);
    }

    public static String filter(String str, String type) {
        return filterInput(str, type);
    }

    public static String formatValue(String str, String type) {
        return filterInput(str, type);
    }

    /**
     * Wraps the body in the encrypted Content field.
     */
    public static JSONObject toBody(JSONObject jSONObject) {
        return encryptJson(jSONObject);
    }

    /**
     * Client with 15-second timeouts.
     */
    public static OkHttpClient newClient() {
        return createDefaultHttpClient();
    }

    /**
     * Filters characters like filterInput; no array is built.
     */
    public static String getCardlessStringArray(String str, String type) {
        return filterInput(str, type);
    }

    /** "code|id|en" gives "code". */
    public static String getMasterDataCode(String str) {
        return firstPart(str);
    }

    /**
     * The part before the first '|'.
     */
    public static String formatAddressPart(String str) {
        return firstPart(str);
    }

    /** "code|id|en" gives the label of the language. */
    public static String getMasterDataString(String str, String language) {
        return pickPart(str, language);
    }

    /**
     * Each of the following logging names records the throwable as a non-fatal Crashlytics report.
     */
    public static void logException(Throwable th) {
        recordException(th);
    }

    public static void logError(Throwable th) {
        recordException(th);
    }

    public static void logFragmentError(Throwable th) {
        recordException(th);
    }

    public static void trackException(Throwable th) {
        recordException(th);
    }

    public static void recordError(Throwable th) {
        recordException(th);
    }

    public static void handleError(Throwable th) {
        recordException(th);
    }

    /**
     * globalReq, buildJsonBody, buildRequestBody and bodyEncrypter all produce the same
     * {"Content": ciphertext} wrapper as encryptJson.
     */
    public static JSONObject globalReq(JSONObject jSONObject) {
        return encryptJson(jSONObject);
    }

    public static JSONObject buildJsonBody(JSONObject jSONObject) {
        return encryptJson(jSONObject);
    }

    public static JSONObject buildRequestBody(JSONObject jSONObject) {
        return encryptJson(jSONObject);
    }

    public static JSONObject bodyEncrypter(JSONObject jSONObject) {
        return encryptJson(jSONObject);
    }

    /**
     * Reply bodies: the Content field is decrypted, and failures give an empty object.
     */
    public static JSONObject globalResp(JSONObject jSONObject) {
        return decryptJson(jSONObject);
    }

    public static JSONObject decrypt(JSONObject jSONObject) {
        return decryptJson(jSONObject);
    }

    /**
     * From a Gson reply object, through decryptResponse.
     */
    public static JSONObject toJSONObject(com.google.gson.JsonObject apiResponse) {
        return decryptResponse(apiResponse);
    }

    public static JSONObject convertJson(com.google.gson.JsonObject apiResponse) {
        return decryptResponse(apiResponse);
    }

    /**
     * Clients with 15-second timeouts.
     */
    public static OkHttpClient okhttp() {
        return createDefaultHttpClient();
    }

    public static OkHttpClient getHttpClient() {
        return createDefaultHttpClient();
    }

    /**
     * Client with 90-second timeouts.
     */
    public static OkHttpClient okhttp90SecTimeout() {
        return createLongHttpClient();
    }

    /**
     * Client with the caller's number of seconds.
     */
    public static OkHttpClient createClientWithTimeout(int i2) {
        return createHttpClient(i2);
    }

    /**
     * Same as saveLayoutAsImage, including the mode letters d and s.
     */
    public static void saveViewImage(Context context, LinearLayout linearLayout, String str) {
        saveLayoutAsImage(context, linearLayout, str);
    }

    public static void exportView(Context context, LinearLayout linearLayout, String str) {
        saveLayoutAsImage(context, linearLayout, str);
    }

    /**
     * The "message" of an error reply (its body is {"Content": ciphertext} like any reply), else
     * the throwable's own message.
     */
    public static String getMessageError(Throwable th) {
        // Only ANError carries a reply body; any other throwable goes straight to getMessage.
        if (th instanceof com.androidnetworking.error.ANError) {
            try {
                String message = decryptJson(new JSONObject(((com.androidnetworking.error.ANError) th).getErrorBody())).optString("message");
                // An empty or absent message field falls back to the throwable's own message,
                // which may be null.
                if (isNotEmptyString(message)) {
                    return message;
                }
            } catch (Exception unused) {
                // not an encrypted reply
            }
        }
        return th.getMessage();
    }

    /** Typed or picked numbers: "+62 812-3456" gives "08123456"; fewer than 4 digits give "". */
    public static String checkPhoneNumber(Context context, String str) {
        return formatPhoneWithPrefix(str, context.getString(R.string.indonesia_phone_prefix), context.getString(R.string.zero_number));
    }

    /**
     * Same cleaning and prefix swap as checkPhoneNumber.
     */
    public static String processKPPhoneNumber(Context context, String str) {
        return checkPhoneNumber(context, str);
    }

    /**
     * The caller supplies both the two-character prefix to look for and its replacement.
     */
    public static String processPhoneNumberFromContact(String str, String str2, String str3) {
        return formatPhoneWithPrefix(str, str2, str3);
    }

    /**
     * Null-safe check for at least one character.
     */
    public static boolean notEmptyAndNull(String str) {
        return isNotEmptyString(str);
    }

    public static boolean isNotNullOrEmpty(String str) {
        return isNotEmptyString(str);
    }

    public static boolean isNotEmpty(String str) {
        return isNotEmptyString(str);
    }

    public static boolean hasText(String str) {
        return isNotEmptyString(str);
    }

    /**
     * Rp followed by Indonesian digit grouping.
     */
    public static String formatCurrency(String str) {
        return formatRupiahPrefixed(str);
    }

    public static String toRupiah(String str) {
        return formatRupiahPrefixed(str);
    }

    public static String incomingRupiah(String str) {
        return formatRupiahPrefixed(str);
    }

    public static String convertCurrencyToIDR(String str) {
        return formatRupiahPrefixed(str);
    }

    public static String FormatRupiahPrefixed(String str) {
        return formatRupiahPrefixed(str);
    }

    public static String asRupiahPrefixed(String str) {
        return formatRupiahPrefixed(str);
    }

    /**
     * Masks all but the last four digits and keeps the trailing space that maskCardNumber leaves.
     */
    public static String toMaskCC(String str) {
        return maskCardNumber(str);
    }

    public static String hideCardNumber(String str) {
        return maskCardNumber(str);
    }

    /**
     * Asynchronous: the answer arrives through permissionCallback, and never for an unlisted
     * permission or a denial.
     */
    public static void requestPermission(Activity activity, String str, PermissionCallback permissionCallback) {
        checkPermission(activity, str, permissionCallback);
    }

    public static boolean isPermissionGranted(Activity activity, String str) {
        return checkPermissionGranted(activity, str);
    }

    /**
     * The 8 to 20 character rules of isValidPassword.
     */
    public static boolean isValidPasscodeFormat(String str) {
        return isValidPassword(str);
    }

    /**
     * The padded, phone-keyed value from encryptWithPhoneKey; output differs on every call.
     */
    public String encryptPasscode(String str, Context context) {
        return encryptWithPhoneKey(str, context);
    }

    /** Drops the dialog an activity still shows when it is destroyed. */
    public void release() {
        dismissDialogIfShowing();
    }

    /**
     * These hide names all go through dismissDialog, which closes the latest dialog as well as the
     * spinner and leaves dialogs of finishing activities alone.
     */
    public void dismissLoading() {
        dismissDialog();
    }

    public void hideLoading() {
        dismissDialog();
    }

    public void hide() {
        dismissDialog();
    }

    public void hideProgressDialog() {
        dismissDialog();
    }

    /**
     * Despite its name this only dismisses dialogs.
     */
    public void refresh() {
        dismissDialog();
    }

    /**
     * These show names all open the loading dialog.
     */
    public void show(Context context) {
        showLoading(context);
    }

    public void showLoader(Context context) {
        showLoading(context);
    }

    public void showLoadingDialog(Context context) {
        showLoading(context);
    }

    public void showProgressDialog(Context context) {
        showLoading(context);
    }

    public void showDialog(Context context) {
        showLoading(context);
    }

    /**
     * The three-argument showDialog shows a title and message dialog, not a spinner.
     */
    public void showDialog(Context context, String str, String str2) {
        showGlobalDialog(context, str, str2);
    }

    /**
     * The four-argument overload shows the dismissible failure dialog with the given icon.
     */
    public void showDialog(Context context, int i2, String str, String str2) {
        showDismissibleFailedDialog(context, i2, str, str2);
    }

    public void showMessage(Context context, String str, String str2) {
        showGlobalDialog(context, str, str2);
    }

    public void showInfo(Context context, String str, String str2) {
        showGlobalDialog(context, str, str2);
    }

    public void showInfoDialog(Context context, int i2, String str, String str2) {
        showDismissibleFailedDialog(context, i2, str, str2);
    }

    public void showImageDialog(Context context, int i2, String str, String str2) {
        showDismissibleFailedDialog(context, i2, str, str2);
    }

    /**
     * The activity serves both as activity and as context.
     */
    public void showFailedDialog(Activity activity, int i2, String str, String str2) {
        showFailedDialog(activity, activity, i2, str, str2);
    }

    public void showErrorMessage(Context context, String str) {
        showErrorToast(context, str);
    }

    /**
     * The one-text showMessage shows the error toast, while the three-argument form shows a
     * dialog.
     */
    public void showMessage(Context context, String str) {
        showErrorToast(context, str);
    }

    /**
     * This overload shows a dialog, not a toast.
     */
    public void showErrorToast(Context context, int i2, String str, String str2) {
        showDismissibleFailedDialog(context, i2, str, str2);
    }

    public void showErrorDialog(Context context, int i2, String str, String str2) {
        showDismissibleFailedDialog(context, i2, str, str2);
    }

    /**
     * Only the last text is shown; the icon and title are dropped.
     */
    public void showRegisterSuccessDialog(Context context, int i2, String str, String str2) {
        showRegisterSuccessDialog(context, str2);
    }

    /**
     * Builds a new AppHelper for this one dialog, so no other instance's dismiss methods can reach
     * it.
     */
    public static void showFailedDialog(Activity activity, String str, String str2) {
        new AppHelper().showDismissibleFailedDialog(activity, R.drawable.cross_ic, str, str2);
    }

    /** True when the permission is already granted (see checkPermissionGranted). */
    public static boolean checkPermission(Activity activity, String str) {
        return checkPermissionGranted(activity, str);
    }

    /**
     * Shows the red error toast, not a dialog.
     */
    public void showErrorDialog(Context context, String str) {
        showErrorToast(context, str);
    }

    /**
     * Grey info toast.
     */
    public void showToast(Context context, String str) {
        showInfoToast(context, str);
    }

    public boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * The home-returning failure dialog version of code handling.
     */
    public void handleErrorCode(Activity activity, String str) {
        handleErrorCodeWithDialog(activity, str);
    }

    /** Error code 0 (no reply): the no-internet dialog. */
    public void refresh(Context context, Activity activity) {
        showNoInternetDialog(context, activity);
    }

    /**
     * 12-digit timestamp from timestampId.
     */
    public String generateTrxNo() {
        return timestampId();
    }

    /**
     * The line chosen by the saved language.
     */
    public String parseErrorMessage(Context context, String str) {
        return pickLocalizedText(context, str);
    }

    /**
     * The part chosen by "t" or any other value.
     */
    public String getMessagePart(Context context, String str, String str2) {
        return extractMessage(context, str, str2);
    }

    /** [extractMessage] under the names the credit-card payment form calls it by. */
    public String getLocalizedPart(Context context, String str, String str2) {
        return extractMessage(context, str, str2);
    }

    public String extractErrorMessage(Context context, String str, String str2) {
        return extractMessage(context, str, str2);
    }

    /** [dismissDialog] under the name the credit-card payment form calls it by. */
    public void dismiss() {
        dismissDialog();
    }

    /** [handleErrorCodeSimple] under the name the credit-card payment form calls it by. */
    public void showErrorCode(Activity activity, String str) {
        handleErrorCodeSimple(activity, str);
    }

    /**
     * A request refused for its signature (flag 2122): the message as a toast, as the payment
     * screens show it ([showErrorToast]), under the names the payment forms call it by.
     */
    public void handleSignatureError(Context context, String str) {
        showErrorToast(context, str);
    }

    /**
     * Red error toast, same as handleSignatureError.
     */
    public void handleApiProblem(Context context, String str) {
        showErrorToast(context, str);
    }

    /** [recordException] under the name the credit-card payment form calls it by. */
    public static void logMessage(Throwable th) {
        recordException(th);
    }
}
