/*
 * Shows one event. The image and title come straight from the launching Intent, while the
 * description and a set of link entries are fetched from the event-detail endpoint, with the title
 * in the body. onCreate posts EventDetailRefreshRunnable, sends the request and hands the reply to
 * EventDetailResponseListener. The static helpers loadDescription and applySocialLinks take the
 * activity as a parameter and write into its WebView, link icons and link fields, so they can be
 * called from outside the activity. Tapping a link icon opens its stored value as a URL, or dials
 * it for the contact icon. onDestroy dismisses any dialog held by appHelper.
 */
package com.elvera.mbanking.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.bumptech.glide.Glide;
import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;

import app.ui.callbacks.BaseShakeActivity;
import app.ui.listener.EventDetailRefreshRunnable;
import app.ui.listener.EventDetailResponseListener;
import app.util3.AppHelper;
import app.util3.RealmHelper;
import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventDetailActivity extends BaseShakeActivity implements View.OnClickListener {

    public ImageView backButton, voucherImage, webIcon, contactIcon, facebookIcon, twitterIcon, instagramIcon;
    public TextView voucherNameText, titleDescText, validUntilText;
    public WebView webView;

    /**
     * Each field starts as the empty string and is set only by applySocialLinks. An icon whose key
     * never arrived passes the empty string to openSocialLink.
     */
    public String websiteUrl = "", contactValue = "", facebookUrl = "", twitterUrl = "", instagramUrl = "";

    public Bundle extras;

    public Realm requestQueue;
    public RealmHelper sessionStore;

    public AppHelper appHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);

        backButton = findViewById(R.id.imgBack);
        voucherImage = findViewById(R.id.iv_image);
        voucherNameText = findViewById(R.id.tv_name_voucher);
        titleDescText = findViewById(R.id.tv_title_desc);
        validUntilText = findViewById(R.id.tv_validuntil);
        webView = findViewById(R.id.webSK);

        webIcon = findViewById(R.id.ivWeb);
        contactIcon = findViewById(R.id.ivContact);
        facebookIcon = findViewById(R.id.ivFacebook);
        twitterIcon = findViewById(R.id.ivTwitter);
        instagramIcon = findViewById(R.id.ivIg);

        appHelper = new AppHelper();

        requestQueue = RealmHelper.openRealm(getApplicationContext());
        sessionStore = new RealmHelper(requestQueue);

        // Posted before the extras are checked, so it runs even when no request is sent.
        runOnUiThread(new EventDetailRefreshRunnable(this));

        extras = getIntent().getExtras();

        // With no extras, nothing is loaded or requested, but the click listeners below are still
        // set.
        if (extras != null) {
            String title = extras.getString("title");
            String pathImage = extras.getString("pathimage");

            // The image path and title are used as given in the Intent. Only the description and
            // links depend on the network reply.
            Glide.with(this).load(pathImage).into(voucherImage);
            voucherNameText.setText(title);

            JSONObject jsonObject = new JSONObject();
            try {
                // If put throws, the exception is recorded and the request still goes out with an
                // empty object.
                jsonObject.put("event_title", title);
            } catch (JSONException e) {
                AppHelper.recordException(e);
            }

            String a = String.valueOf(jsonObject);

            ANRequest.PostRequestBuilder httpRequest = new ANRequest.PostRequestBuilder(URL.eventDetail);
            httpRequest.addHeaders("Host", "MBANKING");

            // The bearer value is read decrypted from stored prefs when the activity is created.
            httpRequest.addHeaders("Authorization", "Bearer " + sessionStore.getDecryptedPref("363a"));
            httpRequest.addJSONObjectBody(AppHelper.encryptJson(jsonObject));
            httpRequest.setPriority(Priority.HIGH);
            httpRequest.setOkHttpClient(AppHelper.createDefaultHttpClient());
            // build() and getAsJSONObject send the request asynchronously. The reply reaches
            // EventDetailResponseListener, which is given this activity.
            httpRequest.build().getAsJSONObject(new EventDetailResponseListener(this));
        }

        backButton.setOnClickListener(this);
        webIcon.setOnClickListener(this);
        contactIcon.setOnClickListener(this);
        facebookIcon.setOnClickListener(this);
        twitterIcon.setOnClickListener(this);
        instagramIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Back is handled first and returns, so the switch below deals only with the five link
        // icons.
        if (id == R.id.imgBack) {
            finish();
            return;
        }

        String targetUrl = "";
        // Type 1 means open as a URL and type 2 means dial. Any id outside the five icons returns
        // before openSocialLink is called.
        int targetType = 1;

        switch (id) {
            case R.id.ivWeb:
                targetUrl = websiteUrl;
                targetType = 1;
                break;
            case R.id.ivContact:
                targetUrl = contactValue;
                targetType = 2;
                break;
            case R.id.ivFacebook:
                targetUrl = facebookUrl;
                targetType = 1;
                break;
            case R.id.ivTwitter:
                targetUrl = twitterUrl;
                targetType = 1;
                break;
            case R.id.ivIg:
                targetUrl = instagramUrl;
                targetType = 1;
                break;
            default:
                return;
        }

        openSocialLink(targetUrl, targetType);
    }

    public final void openSocialLink(String targetUrl, int targetType) {
        // Type 1 goes to AppHelper.openUrl and type 2 to AppHelper.callPhone. Any other value does
        // nothing.
        if (targetType == 1) {
            AppHelper.openUrl(targetUrl, this);
        } else if (targetType == 2) {
            AppHelper.callPhone(targetUrl, this);
        }
    }

    /**
     * Builds a small HTML page with a font-face rule in its head and the description inserted
     * unescaped into the body. It loads that page into the activity's WebView as UTF-8 text/html,
     * then sets a transparent background and a default font size of 14.
     */
    public static void loadDescription(EventDetailActivity activity, String description) {
        Typeface verdana = Typeface.createFromAsset(
                activity.getAssets(), "fonts/avenir_medium.otf"
        );
        String html = "<html>"
                + "<head><style>@font-face {font-family: 'verdana';src: url('file://" + verdana + "/verdana.ttf');}body {font-family: 'verdana';}</style></head>"
                + "<body>"
                + description
                + "</body></html>";
        activity.webView.loadData(html, "text/html; charset=UTF-8", null);
        activity.webView.setBackgroundColor(Color.TRANSPARENT);
        activity.webView.getSettings().setDefaultFontSize(14);
    }

    public static void applySocialLinks(EventDetailActivity activity, JSONArray websiteUrls) {
        // isNull(0) is true when the array is empty or its first entry is JSON null. In either
        // case the whole array is skipped, even if later entries hold links.
        if (!websiteUrls.isNull(0)) {
            for (int i = 0; i < websiteUrls.length(); i++) {
                try {
                    // An entry that is not an object, or that lacks "key" or "value", throws
                    // JSONException. It is printed and the loop continues with the next entry.
                    JSONObject linkObject = websiteUrls.getJSONObject(i);
                    String linkKey = linkObject.getString("key");
                    String linkValue = linkObject.getString("value");

                    // Known keys map to 0 through 4. An unknown key leaves -1, which matches no
                    // case below, so that entry is ignored.
                    int iconType = -1;

                    switch (linkKey) {
                        case "website":
                            iconType = 0;
                            break;
                        case "contact":
                            iconType = 1;
                            break;
                        case "facebook":
                            iconType = 2;
                            break;
                        case "twitter":
                            iconType = 3;
                            break;
                        case "instagram":
                            iconType = 4;
                            break;
                    }

                    // Each case shows one icon and stores its value. For example, key "twitter"
                    // gives 3, which shows twitterIcon and sets twitterUrl. A repeated key
                    // overwrites the value stored by the earlier entry.
                    switch (iconType) {
                        case 0:
                            activity.webIcon.setVisibility(View.VISIBLE);
                            activity.websiteUrl = linkValue;
                            break;
                        case 1:
                            activity.contactIcon.setVisibility(View.VISIBLE);
                            activity.contactValue = linkValue;
                            break;
                        case 2:
                            activity.facebookIcon.setVisibility(View.VISIBLE);
                            activity.facebookUrl = linkValue;
                            break;
                        case 3:
                            activity.twitterIcon.setVisibility(View.VISIBLE);
                            activity.twitterUrl = linkValue;
                            break;
                        case 4:
                            activity.instagramIcon.setVisibility(View.VISIBLE);
                            activity.instagramUrl = linkValue;
                            break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Dismisses any dialog held by appHelper before the activity is torn down.
        appHelper.dismissDialog();
        super.onDestroy();
    }
}
