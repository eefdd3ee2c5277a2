/*
 * Shows the receipt for a transfer, reached by one of two paths chosen by the INTENTFROM extra,
 * which defaults to true. On the true path, init fills the fields from the DATA JSON string and
 * the TOBANK and MESSAGE extras. On the false path, requestTransferStatus posts an encrypted
 * request and hands the reply to ReceiptResponseHandler, which reads and updates the screen
 * through the static accessors. onCreate must bind every view before either path runs. The share
 * icon opens a two-option dialog that captures contentLayout as an image, with setActionsEnabled
 * hiding the controls while the capture runs.
 */
package com.elvera.mbanking.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;
import com.elvera.mbanking.view.dashboard.HomeActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.androidnetworking.common.Priority;
import app.util2.AppUtilsKt;
import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.ReceiptRefreshRunnable;
import app.ui.listener.ReceiptResponseHandler;
import app.format.ViewExtensionsKt;
import app.util3.AppHelper;
import app.util3.RealmHelper;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;

public class ReceiptActivity extends TimeoutActivity {
    /**
     * Boxed copy of the INTENTFROM extra, set in onCreate. setActionsEnabled unboxes it, so it
     * must be assigned before that method is called.
     */
    public Boolean intentFrom;
    public TextView statusText, dateText, timeText, nameText, accountText, amountText, feeText, refText, methodText, messageText, benefAccTitle;
    public TextView trfAmountTitle, trfMethodTitle, messageTitle, adminTitle, phoneTitle, phoneValue;
    public Button downloadButton;
    public LinearLayout contentLayout;

    /**
     * Opened once in onCreate by RealmHelper.openRealm; prefs wraps it to read the stored values
     * that requestTransferStatus sends.
     */
    public Realm component;
    public RealmHelper prefs;
    public LayoutInflater inflater;
    /**
     * Each tap on the share icon rebuilds the builder, sheetView and shareDialog, so these fields
     * always hold the most recently shown dialog, which both option handlers dismiss.
     */
    public AlertDialog.Builder dialogBuilder;
    public View sheetView;
    public ImageView shareImage, backImage;
    public AlertDialog shareDialog;
    public AppHelper helper;

    @Override
    public void attachBaseContext(Context context) {
        // The activity attaches the context returned by applySavedLanguage, so every getString on
        // this screen, including the status comparisons in applyStatus, resolves against that
        // context.
        super.attachBaseContext(AppUtilsKt.applySavedLanguage(context));
    }

    /**
     * getString throws JSONException when any of the nine required keys is absent, while the phone
     * number uses optString and yields an empty string. A bad trxdate or trxtime throws
     * ParseException. Both exceptions reach onCreate's catch, and every field after the failing
     * step stays unfilled.
     */
    public final void init() throws ParseException, JSONException {
        Intent i = getIntent();
        String data, tobank;
        data = i.getStringExtra("DATA");
        tobank = i.getStringExtra("TOBANK");

        JSONObject jsonObject = new JSONObject(data);
        String message = i.getStringExtra("MESSAGE");

        String beneficiaryaccno = jsonObject.getString("beneficiaryaccno");
        String beneficiaryname = jsonObject.getString("beneficiaryname");
        String sourcemsg = jsonObject.getString("sourcemsg");
        String trxamount = jsonObject.getString("trxamount");
        String trxfee = jsonObject.getString("trxfee");
        String trxdate = jsonObject.getString("trxdate");
        String trxtime = jsonObject.getString("trxtime");
        String trxno = jsonObject.getString("trxno");
        String trxtype = jsonObject.getString("trxtype");
        String beneficaryphoneno = jsonObject.optString("beneficaryphoneno");

        // trxdate arrives as yyyy-MM-dd, as the success screen reads it, and is shown with the
        // full month name of the default locale.
        String get = trxdate;
        SimpleDateFormat dates = new SimpleDateFormat("yyyy-MM-dd");
        Date date = dates.parse(get);
        SimpleDateFormat datess = new SimpleDateFormat("dd MMMM yyyy");
        dateText.setText(datess.format(date));
        String get1Times = trxtime;
        // trxtime is six digits with no separators, for example "143005", which parses and prints
        // as "14:30:05". Both formats use the default time zone, so the hour survives the round
        // trip.
        SimpleDateFormat times = new SimpleDateFormat("HHmmss");
        Date da = times.parse(get1Times);
        SimpleDateFormat datesss = new SimpleDateFormat("HH:mm:ss");
        timeText.setText(datesss.format(da));

        // The MESSAGE extra passes through pickLocalizedText and then extractMessage with "b". The
        // trimmed result becomes the status line.
        message = helper.pickLocalizedText(ReceiptActivity.this, message);
        message = helper.extractMessage(ReceiptActivity.this, message, "b");
        statusText.setText(message.trim());
        // applyStatus sets the same text again and picks its colour. Only a message that exactly
        // matches one of the status strings after trimming gets a non-green colour.
        applyStatus(statusText.getText().toString(), statusText);
        nameText.setText(beneficiaryname);
        accountText.setText(tobank + " - " + beneficiaryaccno);

        String formatTrxAmount = AppHelper.FormatRupiahPrefixed(trxamount);
        String formatTrxFee = AppHelper.FormatRupiahPrefixed(trxfee);

        amountText.setText(formatTrxAmount);
        feeText.setText(formatTrxFee);
        refText.setText(trxno);
        // An empty sender message is shown as "-" so the row is never blank.
        messageText.setText(sourcemsg.isEmpty() ? "-" : sourcemsg);
        methodText.setText(trxtype);

        // The recipient phone rows appear only when the key held a non-empty value. They stay
        // hidden when it is missing, because optString returns "".
        if (beneficaryphoneno.isEmpty()) {
            phoneValue.setVisibility(View.GONE);
            phoneTitle.setVisibility(View.GONE);
        } else {
            phoneValue.setVisibility(View.VISIBLE);
            phoneTitle.setVisibility(View.VISIBLE);
            phoneValue.setText(AppUtilsKt.normalizePhoneNumber(beneficaryphoneno));
        }
    }

    /**
     * The control shown depends on the entry path: the download button when intentFrom is true,
     * the back icon otherwise. The other control is hidden whatever visible is, and the share icon
     * follows visible. The capture handlers call this with false before saving and with true in
     * finally.
     */
    public final void setActionsEnabled(Boolean visible) {
        if (intentFrom) {
            ViewExtensionsKt.setVisible(downloadButton, visible);
            ViewExtensionsKt.hide(backImage);
        } else {
            ViewExtensionsKt.setVisible(backImage, visible);
            ViewExtensionsKt.hide(downloadButton);
        }
        ViewExtensionsKt.setVisible(shareImage, visible);
    }

    public final void requestTransferStatus() {
        String firstPref = prefs.getDecryptedPref("6d24");
        String secondPref = prefs.getDecryptedPref("c318");

        JSONObject jsonObject = new JSONObject();
        try {
            // Both stored values and the fixed trxtype "RTGS" pass through filterInput. A
            // JSONException is only recorded, so the request is still sent with whatever keys were
            // put before the failure.
            jsonObject.put("6d24", AppHelper.filterInput(firstPref, "string"));
            jsonObject.put("c318", AppHelper.filterInput(secondPref, "string"));
            jsonObject.put("trxtype", AppHelper.filterInput("RTGS", "string"));
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }

        // The runnable is posted to the UI thread before the request is built and sent.
        runOnUiThread(new ReceiptRefreshRunnable(ReceiptActivity.this));

        com.androidnetworking.common.ANRequest.PostRequestBuilder androidNetworking = app.util.AppUtils.createPair(URL.fetchTransferDetailsURL, "Host", "MBANKING");
        // The Authorization header value starts from "Bearer ", and appendEncodedAndSend completes
        // it from prefs using the "363a" key.
        app.util.AppUtils.appendEncodedAndSend(this.prefs, "363a", new StringBuilder("Bearer "), androidNetworking, "Authorization");

        // The body is the encrypted form of the JSON, not the plain object. The reply arrives
        // asynchronously at ReceiptResponseHandler, which holds this activity and fills the screen
        // through the accessors below.
        androidNetworking.addJSONObjectBody(AppHelper.encryptJson(jsonObject));
        androidNetworking.setPriority(Priority.HIGH);
        androidNetworking.setOkHttpClient(AppHelper.createDefaultHttpClient());
        androidNetworking.build().getAsJSONObject(new ReceiptResponseHandler(this));

    }

    /**
     * Pending or process text gets colorIcon6, failed text gets colorTextError, and any other text
     * gets green, including success. For example, the exact receipt_message_failed string turns
     * red. Any exception, such as a null text failing on equals, is printed after setText has
     * already run.
     */
    public final void applyStatus(String text, TextView statusItem) {
        try {
            statusItem.setText(text);
            if (text.equals(getString(R.string.receipt_message_pending)) || text.equals(getString(R.string.receipt_message_process))) {
                statusItem.setTextColor(androidx.core.content.ContextCompat.getColor(ReceiptActivity.this, R.color.colorIcon6));
            } else if (text.equals(getString(R.string.receipt_message_failed))) {
                statusItem.setTextColor(androidx.core.content.ContextCompat.getColor(ReceiptActivity.this, R.color.colorTextError));
            } else {
                statusItem.setTextColor(androidx.core.content.ContextCompat.getColor(ReceiptActivity.this, R.color.new_status_green));
            }
        } catch (Exception f) {
            f.printStackTrace();
        }
    }

    // Relabels the detail rows for a purchase and hides the transfer-only rows
    public static void showPurchaseLabels(ReceiptActivity activity) {
        activity.benefAccTitle.setText(activity.getString(R.string.no_tujuan));
        activity.trfAmountTitle.setText(activity.getString(R.string.purchase_amount));
        activity.trfMethodTitle.setVisibility(View.GONE);
        activity.messageTitle.setVisibility(View.GONE);
        activity.methodText.setVisibility(View.GONE);
        activity.messageText.setVisibility(View.GONE);
    }

    // Status text for a response code; for the listed products a pending code reads as in process
    public static String getStatusMessage(ReceiptActivity activity, String code, String product) {
        String message;
        try {
            // Matching is a substring test on the lower-cased product, so letter case is ignored,
            // and any product name containing one of the eleven listed words counts as in process.
            String lowerProduct = product.toLowerCase();
            switch (code) {
                case "85":
                    if (lowerProduct.contains("go-pay") || lowerProduct.contains("ovo") || lowerProduct.contains("dana")
                            || lowerProduct.contains("shopee-pay") || lowerProduct.contains("linkaja")
                            || lowerProduct.contains("package-data") || lowerProduct.contains("telkomsel")
                            || lowerProduct.contains("indosat") || lowerProduct.contains("axis")
                            || lowerProduct.contains("three") || lowerProduct.contains("smartfreen")) {
                        message = activity.getString(R.string.receipt_message_process);
                    } else {
                        message = activity.getString(R.string.receipt_message_pending);
                    }
                    break;
                case "42":
                    message = activity.getString(R.string.receipt_message_failed);
                    break;
                default:
                    message = activity.getString(R.string.receipt_message_success);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            message = activity.getString(R.string.receipt_message_success);
        }
        return message;
    }

    // Returns the third pipe-separated part when there is one, else the text unchanged
    public static String extractPipeSegment(ReceiptActivity activity, String text) {
        try {
            // split takes a regex, so the pipe is escaped. "a|b|c|d" yields "c". Both "a|b" and
            // "a|b|" are returned unchanged, because split drops trailing empty strings and leaves
            // only two parts. A null text throws, the exception is printed, and null is returned.
            String[] parts = text.split("\\|");
            if (parts.length > 2) {
                text = parts[2];
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * Uses the same mapping as getStatusMessage but has no product rule, so "85" always reads as
     * pending. A null code throws NullPointerException from the String switch, and nothing here
     * catches it.
     */
    public static String getCodeStatusMessage(ReceiptActivity activity, String code) {
        int messageId;
        switch (code) {
            case "85":
                messageId = R.string.receipt_message_pending;
                break;
            case "42":
                messageId = R.string.receipt_message_failed;
                break;
            default:
                messageId = R.string.receipt_message_success;
                break;
        }
        return activity.getString(messageId);
    }

    // Accessors the response handler (app.ui.listener.ReceiptResponseHandler) reads the screen through
    public static AppHelper getHelper(ReceiptActivity a) { return a.helper; }
    public static TextView getStatusText(ReceiptActivity a) { return a.statusText; }
    public static TextView getDateText(ReceiptActivity a) { return a.dateText; }
    public static TextView getTimeText(ReceiptActivity a) { return a.timeText; }
    public static TextView getNameText(ReceiptActivity a) { return a.nameText; }
    public static TextView getAccountText(ReceiptActivity a) { return a.accountText; }
    public static TextView getAmountText(ReceiptActivity a) { return a.amountText; }
    public static TextView getFeeText(ReceiptActivity a) { return a.feeText; }
    public static TextView getRefText(ReceiptActivity a) { return a.refText; }
    public static TextView getMethodText(ReceiptActivity a) { return a.methodText; }
    public static TextView getMessageText(ReceiptActivity a) { return a.messageText; }
    public static TextView getBenefAccTitle(ReceiptActivity a) { return a.benefAccTitle; }
    public static TextView getTrfMethodTitle(ReceiptActivity a) { return a.trfMethodTitle; }
    public static TextView getAdminTitle(ReceiptActivity a) { return a.adminTitle; }
    public static TextView getPhoneTitle(ReceiptActivity a) { return a.phoneTitle; }
    public static TextView getPhoneValue(ReceiptActivity a) { return a.phoneValue; }
    /**
     * statusResId returns resolved text, not a resource id. These five wrappers forward their
     * arguments unchanged to the methods above.
     */
    public static String statusResId(ReceiptActivity a, String code) { return getCodeStatusMessage(a, code); }
    public static String resolveStatusMessage(ReceiptActivity a, String code, String product) { return getStatusMessage(a, code, product); }
    public static String extractMessagePart(ReceiptActivity a, String text) { return extractPipeSegment(a, text); }
    public static void resetLabels(ReceiptActivity a) { showPurchaseLabels(a); }
    public static void showStatusOn(ReceiptActivity a, String text, TextView statusItem) { a.applyStatus(text, statusItem); }

    @Override
    public void onBackPressCallback() {
        // This reads the extra again rather than the field. When true, it starts HomeActivity and
        // finishAffinity closes this task's stack. When false, only this screen closes, returning
        // to its caller.
        boolean intentFrom = getIntent().getBooleanExtra("INTENTFROM", true);
        if (intentFrom) {
            Intent intent = new Intent(ReceiptActivity.this, HomeActivity.class);
            startActivity(intent);
            finishAffinity();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receipt);

        // Installs a VM policy built with no detections, replacing any VM-level StrictMode policy
        // for the whole process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        statusText = (TextView) findViewById(R.id.txtStatus);
        dateText = (TextView) findViewById(R.id.txtTanggal);
        timeText = (TextView) findViewById(R.id.txtWaktu);
        nameText = (TextView) findViewById(R.id.txtNama);
        accountText = (TextView) findViewById(R.id.txtRek);
        amountText = (TextView) findViewById(R.id.txtNominal);
        feeText = (TextView) findViewById(R.id.txtAdministrasi);
        refText = (TextView) findViewById(R.id.txtRef);
        methodText = (TextView) findViewById(R.id.tv_method_tf);
        messageText = (TextView) findViewById(R.id.txtPesan);
        downloadButton = (Button) findViewById(R.id.btnDownload);
        LinearLayout detailLayout = (LinearLayout) findViewById(R.id.linearDetail);
        contentLayout = (LinearLayout) findViewById(R.id.linearContent);
        shareImage = (ImageView) findViewById(R.id.txtShare);
        backImage = (ImageView) findViewById(R.id.btn_back);

        // Row labels
        benefAccTitle = (TextView) findViewById(R.id.tvTitleBenefAcc);
        trfAmountTitle = (TextView) findViewById(R.id.tvTitleTrfAmount);
        trfMethodTitle = (TextView) findViewById(R.id.tvTitleTrfMethod);
        messageTitle = (TextView) findViewById(R.id.tvTitleMessage);
        adminTitle = (TextView) findViewById(R.id.txtAdminTitle);
        phoneTitle = (TextView) findViewById(R.id.tvTitlePhoneRecipient);
        phoneValue = (TextView) findViewById(R.id.txtValuePhoneRecipient);

        getString(R.string.name_path);

        // Realm, prefs and helper must exist before the path switch below, because init uses
        // helper and requestTransferStatus uses both prefs and helper.
        component = RealmHelper.openRealm(this);
        prefs = new RealmHelper(component);
        helper = new AppHelper();
        intentFrom = getIntent().getBooleanExtra("INTENTFROM", true);
        // Only JSONException and ParseException are caught. Either one is recorded and leaves the
        // screen partly filled, while any other exception propagates out of onCreate.
        try {
            if (intentFrom) {
                backImage.setVisibility(View.GONE);
                downloadButton.setVisibility(View.VISIBLE);
                init();
            } else {
                backImage.setVisibility(View.VISIBLE);
                downloadButton.setVisibility(View.GONE);
                requestTransferStatus();
            }
        } catch (JSONException ex) {
            AppHelper.recordException(ex);
            ex.printStackTrace();
            ex.toString();
        } catch (ParseException x) {
            AppHelper.recordException(x);
            x.printStackTrace();
            x.toString();
        }

        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This has the same exit rule as onBackPressCallback, although on the false path
                // the button is hidden.
                boolean intentFrom = getIntent().getBooleanExtra("INTENTFROM", true);
                if (intentFrom) {
                    Intent intent = new Intent(ReceiptActivity.this, HomeActivity.class);
                    startActivity(intent);
                    finishAffinity();
                } else {
                    finish();
                }
            }
        });

        shareImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh dialog is inflated on every tap, so no state from an earlier dialog is
                // reused.
                dialogBuilder = new AlertDialog.Builder(ReceiptActivity.this);
                inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                sheetView = inflater.inflate(R.layout.custom_bottom_sheet_behavior, null);
                dialogBuilder.setView(sheetView);
                dialogBuilder.setCancelable(true);

                LinearLayout linearShare = sheetView.findViewById(R.id.linearShare);
                final LinearLayout linearSimpan = sheetView.findViewById(R.id.linearSimpan);

                linearShare.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog is dismissed before the capture. The share option passes "s"
                        // to saveLayoutAsImage, and the save option passes "d".
                        shareDialog.dismiss();
                        try {
                            setActionsEnabled(false);
                            AppHelper.saveLayoutAsImage(ReceiptActivity.this, contentLayout, "s");
                        } catch (Throwable f) {
                            AppHelper.recordException(f);
                            f.toString();
                        } finally {
                            // finally restores the controls even when the capture throws. Any
                            // Throwable is recorded rather than rethrown.
                            setActionsEnabled(true);
                        }
                    }
                });
                linearSimpan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        shareDialog.dismiss();
                        try {
                            setActionsEnabled(false);
                            AppHelper.saveLayoutAsImage(ReceiptActivity.this, contentLayout, "d");
                            // The success dialog is shown only when saveLayoutAsImage returned
                            // without throwing.
                            helper.showGlobalDialog(ReceiptActivity.this, "Yeah", getString(R.string.download_berhasil));
                        } catch (Throwable f) {
                            AppHelper.recordException(f);
                            f.toString();
                        } finally {
                            setActionsEnabled(true);
                        }
                    }
                });

                shareDialog = dialogBuilder.create();
                app.util.AppUtils.setWindowBackground(0, shareDialog.getWindow());
                shareDialog.show();

            }
        });

        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressCallback();
            }
        });
    }
}
