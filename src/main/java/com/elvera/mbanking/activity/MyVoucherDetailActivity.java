/*
 * Shows one voucher: its name and image come from intent extras, and a detail request is posted
 * whose response goes to MyVoucherDetailCallback. The code field starts masked; the first tap on
 * the copy button reveals voucherCode, and later taps copy the field to the clipboard.
 * setSocialLinks and showDescription are static and take the activity as an argument, so code
 * outside the instance can fill the link icons and the description view. Each social icon opens
 * its stored value as a URL, or as a phone number for contact.
 */
package com.elvera.mbanking.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;

import com.bumptech.glide.Glide;
import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.MyVoucherDetailCallback;
import app.ui.listener.VoucherDetailRefresher;
import app.util3.AppHelper;
import app.util3.RealmHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;

public class MyVoucherDetailActivity extends TimeoutActivity implements View.OnClickListener {

    public ImageView backButton;
    public ImageView voucherImage;
    public EditText codeField;
    public TextView titleText, validUntilText, nameText;
    public Button copyButton;
    public WebView descriptionWebView;

    public ImageView webButton;
    public ImageView contactButton;
    public ImageView facebookButton;
    public ImageView twitterButton;
    public ImageView instagramButton;

    public AppHelper utils;
    public Realm session;
    public RealmHelper prefsHelper;

    /**
     * Defaults to empty; set only when setSocialLinks finds the matching key, which also makes the
     * icon visible.
     */
    public String voucherName;
    public String voucherKey;
    /**
     * Written into codeField on the first copy-button tap.
     */
    public String voucherCode;
    public String webUrl = "";
    public String contactValue = "";
    public String facebookValue = "";
    public String twitterValue = "";
    public String instagramValue = "";
    public Bundle extras;

    /**
     * False until the first copy-button tap reveals the code; once true, taps copy the field
     * instead.
     */
    public boolean copied = false;

    public static void setSocialLinks(MyVoucherDetailActivity activity, JSONArray array) {
        // JSONArray.isNull returns true for an out-of-range index, so an empty array or a null
        // first element skips every entry.
        if (!array.isNull(0)) {
            for (int index = 0; index < array.length(); index++) {
                // Each entry needs string key and value fields; a missing field throws, is
                // printed, and only that entry is skipped. Unknown keys are ignored, and a
                // repeated key keeps the later value.
                try {
                    JSONObject item = array.getJSONObject(index);
                    String key = item.getString("key");
                    String value = item.getString("value");
                    switch (key) {
                        case "website":
                            activity.webButton.setVisibility(View.VISIBLE);
                            activity.webUrl = value;
                            break;
                        case "contact":
                            activity.contactButton.setVisibility(View.VISIBLE);
                            activity.contactValue = value;
                            break;
                        case "facebook":
                            activity.facebookButton.setVisibility(View.VISIBLE);
                            activity.facebookValue = value;
                            break;
                        case "twitter":
                            activity.twitterButton.setVisibility(View.VISIBLE);
                            activity.twitterValue = value;
                            break;
                        case "instagram":
                            activity.instagramButton.setVisibility(View.VISIBLE);
                            activity.instagramValue = value;
                            break;
                        default:
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void showDescription(MyVoucherDetailActivity activity, String content) {
        String html = "<html>"
                + "<head><style>@font-face {font-family: 'verdana';src: url('file://"
                + Typeface.createFromAsset(activity.getAssets(), "fonts/avenir_medium.otf")
                + "/verdana.ttf');}body {font-family: 'verdana';}</style></head>"
                + "<body>" + content + "</body></html>";
        // The encoding argument is null and the charset is given in the MIME type; the page is
        // then drawn on a transparent background at default font size 14.
        activity.descriptionWebView.loadData(html, "text/html; charset=UTF-8", null);
        activity.descriptionWebView.setBackgroundColor(Color.TRANSPARENT);
        activity.descriptionWebView.getSettings().setDefaultFontSize(14);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_voucher_detail);

        backButton = findViewById(R.id.imgBack);
        voucherImage = findViewById(R.id.iv_image);
        titleText = findViewById(R.id.tv_title_desc);
        codeField = findViewById(R.id.edittext);
        validUntilText = findViewById(R.id.tv_validuntil);
        copyButton = findViewById(R.id.btn_copy);
        descriptionWebView = findViewById(R.id.webSK);
        nameText = findViewById(R.id.tv_name_voucher);

        extras = getIntent().getExtras();
        utils = new AppHelper();
        session = RealmHelper.openRealm(getApplicationContext());
        prefsHelper = new RealmHelper(session);
        webButton = findViewById(R.id.ivWeb);
        contactButton = findViewById(R.id.ivContact);
        facebookButton = findViewById(R.id.ivFacebook);
        twitterButton = findViewById(R.id.ivTwitter);
        instagramButton = findViewById(R.id.ivIg);
        // Placeholder shown until the first copy tap replaces it with voucherCode.
        codeField.setText("XXXXX");
        webButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        twitterButton.setOnClickListener(this);
        instagramButton.setOnClickListener(this);

        copyButton.setText(getString(R.string.voucher_get_code));

        // Called from onCreate on the UI thread, so runOnUiThread runs the refresher immediately
        // rather than posting it.
        runOnUiThread(new VoucherDetailRefresher(this));

        // Without extras no detail request is sent and neither the name nor the image is shown.
        if (extras != null) {
            voucherName = extras.getString("voucher_name");
            voucherKey = extras.getString("voucher_key");

            String pathimage = extras.getString("pathimage");
            String memberCardId = extras.getString("member_card_id");

            String storedValue = prefsHelper.getDecryptedPref("c318");

            JSONObject body = new JSONObject();
            // A JSONException is only recorded, so the body is sent with whichever fields were
            // added before it.
            try {
                body.put("c318", AppHelper.filterInput(storedValue, "string"));
                body.put("voucher_key", AppHelper.filterInput(voucherKey, "string"));
                body.put("member_card_id", AppHelper.filterInput(memberCardId, "string"));
            } catch (JSONException e) {
                AppHelper.recordException(e);
            }

            String json = String.valueOf(body);
            com.androidnetworking.common.ANRequest.PostRequestBuilder request = new com.androidnetworking.common.ANRequest.PostRequestBuilder<>(URL.voucherDetail);
            request.addHeaders("Content-Type", "application/json");
            request.addHeaders("Accept", "application/json");
            request.addHeaders("Host", "MBANKING");
            String authorization = prefsHelper.getDecryptedPref("363a");
            request.addHeaders("Authorization", "Bearer " + authorization);
            JSONObject cryptoJson = AppHelper.encryptJson(body);
            request.addJSONObjectBody(cryptoJson);
            request.setPriority(com.androidnetworking.common.Priority.HIGH);
            request.setOkHttpClient(AppHelper.createDefaultHttpClient());

            // Asynchronous; the encrypted body carries the stored value, voucher key and member
            // card id.
            request.build().getAsJSONObject(new MyVoucherDetailCallback(this));

            nameText.setText(voucherName);

            Glide.with(this).load(pathimage).into(voucherImage);
        }

        backButton.setOnClickListener(this);
        copyButton.setOnClickListener(this);
    }

    public final void openSocialLink(String value, int type){
        // Type 1 opens the value as a URL and type 2 dials it; any other type does nothing.
        switch (type){
            case 1:
                AppHelper.openUrl(value, MyVoucherDetailActivity.this);
                break;
            case 2:
                AppHelper.callPhone(value, MyVoucherDetailActivity.this);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack: {
                finish();
                break;
            }
            case R.id.btn_copy: {
                // The break inside this branch ends the case, so a copy tap never resets the field
                // or the button text.
                if (copied) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("copy", codeField.getText());
                    clipboard.setPrimaryClip(clip);
                    utils.showInfoToast(getApplicationContext(), getString(R.string.copy_to_clipboard));
                    break;
                }
                codeField.setText(voucherCode);
                copyButton.setText(R.string.salin);
                copied = true;
                break;
            }
            case R.id.ivWeb: {
                openSocialLink(webUrl, 1);
                break;
            }
            case R.id.ivContact: {
                openSocialLink(contactValue, 2);
                break;
            }
            case R.id.ivFacebook: {
                openSocialLink(facebookValue, 1);
                break;
            }
            case R.id.ivTwitter: {
                openSocialLink(twitterValue, 1);
                break;
            }
            case R.id.ivIg: {
                openSocialLink(instagramValue, 1);
                break;
            }
            default:
                break;
        }
    }
}
