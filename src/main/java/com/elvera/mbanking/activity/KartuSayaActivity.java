/*
 * Shows one credit card's face and up to three monthly statements, and lets a primary card holder
 * open the payment form. onCreate fills the card face from intent extras, picks a background from
 * the first six digits of the card number, then posts an encrypted request with "c318" and the
 * "CreditDetail" extra to `URL.t`, with `CardListResponseListener` receiving the reply. The three
 * month tabs call `showStatement` with index 0, 1 or 2, which reads the `cardDetails` list.
 * `cardType` drives the layout throughout: "P" gets the pay button and minimum payment, while "S"
 * gets due-date labels with the billing rows hidden by `resetDetailLabels`.
 */
package com.elvera.mbanking.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cardinfo.StatementItem;
import io.realm.Realm;
import app.ui.callbacks.BaseShakeActivity;
import app.ui.listener.CardListResponseListener;
import app.ui.listener.KartuSayaRefreshRunnable;
import app.util.AppUtils;
import app.util2.AppUtilsKt;
import app.util3.AppHelper;
import app.util3.RealmHelper;

import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;
import com.elvera.mbanking.view.ccpayment.CCPaymentFormActivity;

import java.util.List;

import com.androidnetworking.common.Priority;

import org.json.JSONException;
import org.json.JSONObject;

public class KartuSayaActivity extends BaseShakeActivity implements View.OnClickListener {
    /**
     * These views are all looked up in onCreate before any listener or request is set up.
     */
    public TextView minimum, txtMinimum, previousBiling, lastPayment, billingAmount, lastPaymentDate,
            nominal, noKartu, primary, creditLim, month1, month2, month3, detail,
            nasabah, valid, cardLimit, TvDueDate, TvStatementDate, validUntil;
    public LinearLayout linearView, linearDetail, linearDetail2, llLastPayment, llLastPaymentDate, llPrevBilling, llBillingAmount,
            llDuedate;

    /**
     * Twelve month names from string resources, index 0 for January through 11 for December.
     */
    public String[] monthName;

    /**
     * The "S" default is overwritten in onCreate from the "customer_list_card4" extra. "P" is
     * treated as primary, and every other value takes the supplementary layout.
     */
    public String cardType = "S", cardNumber;

    /**
     * Stays null until assigned outside onCreate; showStatement treats null as having no statement
     * data.
     */
    public List<StatementItem> cardDetails;

    public RealmHelper sessionManager3;
    public AppHelper utils;

    public RelativeLayout cardLayout, NoDetail;
    public Button button_pay;

    /**
     * The three month tabs in on-screen order, matching statement indices 0, 1 and 2.
     */
    public TextView[] months;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kartu_saya);

        utils = new AppHelper();
        Realm realm = RealmHelper.openRealm(getApplicationContext());
        sessionManager3 = new RealmHelper(realm);

        ImageView back = (ImageView) findViewById(R.id.imgBack);
        minimum = (TextView) findViewById(R.id.Minimum);
        txtMinimum = (TextView) findViewById(R.id.txtMinimum);
        previousBiling = (TextView) findViewById(R.id.PreviousBiling);
        lastPayment = (TextView) findViewById(R.id.lastPayment);
        billingAmount = (TextView) findViewById(R.id.billingAmount);
        lastPaymentDate = (TextView) findViewById(R.id.lastPaymentDate);
        TvDueDate = (TextView) findViewById(R.id.tv_due_date);
        TvStatementDate = (TextView) findViewById(R.id.tv_statement_date);
        nominal = (TextView) findViewById(R.id.txtNominal);
        noKartu = (TextView) findViewById(R.id.txtNoKartuKredit);
        nasabah = (TextView) findViewById(R.id.txtnasabah);
        primary = (TextView) findViewById(R.id.txtprimary);
        creditLim = (TextView) findViewById(R.id.txtCreditLim);
        valid = (TextView) findViewById(R.id.txtvalid);
        cardLimit = (TextView) findViewById(R.id.tvCardLimit);
        validUntil = (TextView) findViewById(R.id.valid);
        cardLayout = (RelativeLayout) findViewById(R.id.rv_card);
        detail = (TextView) findViewById(R.id.tv_detail);
        linearDetail2 = (LinearLayout) findViewById(R.id.LinearDetail2);
        linearDetail = (LinearLayout) findViewById(R.id.ll_detail);
        NoDetail = (RelativeLayout) findViewById(R.id.rel_nodetail);
        linearView = (LinearLayout) findViewById(R.id.linView);
        llLastPayment = (LinearLayout) findViewById(R.id.ll_lastPayment);
        llLastPaymentDate = (LinearLayout) findViewById(R.id.ll_lastPaymentDate);
        llPrevBilling = (LinearLayout) findViewById(R.id.ll_prev_billing);
        llBillingAmount = (LinearLayout) findViewById(R.id.ll_billing_amount);
        llDuedate = (LinearLayout) findViewById(R.id.ll_duedate);
        month1 = (TextView) findViewById(R.id.tv_month1);
        month2 = (TextView) findViewById(R.id.tv_month2);
        month3 = (TextView) findViewById(R.id.tv_month3);

        button_pay = (Button) findViewById(R.id.btn_pay);

        // The listener reads cardNumber when clicked, so it passes the value set later in onCreate
        // from the intent.
        button_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(KartuSayaActivity.this, CCPaymentFormActivity.class);
                intent.putExtra("noCC", cardNumber);
                startActivity(intent);
            }
        });


        String[] thisMonth = new String[12];
        thisMonth[0] = getString(R.string.jan);
        thisMonth[1] = getString(R.string.feb);
        thisMonth[2] = getString(R.string.mar);
        thisMonth[3] = getString(R.string.apr);
        thisMonth[4] = getString(R.string.may);
        thisMonth[5] = getString(R.string.jun);
        thisMonth[6] = getString(R.string.jul);
        thisMonth[7] = getString(R.string.aug);
        thisMonth[8] = getString(R.string.sep);
        thisMonth[9] = getString(R.string.oct);
        thisMonth[10] = getString(R.string.nov);
        thisMonth[11] = getString(R.string.dec);
        monthName = thisMonth;

        // Built only after month1 to month3 are found; otherwise the array would hold nulls.
        months = new TextView[]{month1, month2, month3};

        Intent receiveData = getIntent();
        cardNumber = receiveData.getStringExtra("customer_list_card1");
        String cardName = receiveData.getStringExtra("customer_list_card3");
        // This local String hides the cardLimit TextView field inside onCreate, so the text goes
        // to nominal and the field is not touched here.
        String cardLimit = receiveData.getStringExtra("customer_list_card2");
        cardType = receiveData.getStringExtra("customer_list_card4");
        String cardValid = receiveData.getStringExtra("customer_list_card5");

        nominal.setText(cardLimit);
        noKartu.setText(AppHelper.maskCardNumber(cardNumber));
        nasabah.setText(cardName);

        // The supplementary branch resets the detail labels first, then sets its own titles.
        if (cardType.equals("P")){
            primary.setText(R.string.primary);
            creditLim.setText(R.string.available_limit);
        }else{
            resetDetailLabels();
            primary.setText(R.string.supplementary);
            creditLim.setText(R.string.kredit_limit);
        }

        validUntil.setText(cardValid);

        // Needs a card number of at least six characters; substring(0,6) takes digits 0 through 5
        // as the prefix.
        String cardNumberC = cardNumber.substring(0,6);

        //Platinum card - 426750
        //Gold card - 432443
        //MasterCard - 512630
        detail.setVisibility(View.INVISIBLE);
        // An unrecognised prefix leaves the layout's default background and text colours; each
        // known prefix sets its own background and switches the card text to white.
        switch (cardNumberC) {
            case "426750":
                cardLayout.setBackgroundResource(R.drawable.img_cc_platinum);
                applyWhiteText();
                break;
            case "432443":
                cardLayout.setBackgroundResource(R.drawable.img_cc_gold);
                applyWhiteText();
                break;
            case "512630":
                cardLayout.setBackgroundResource(R.drawable.img_cc_mastercard);
                applyWhiteText();
                break;
            default:
                break;
        }

        // The card_number sent is the "CreditDetail" extra filtered as "integer", not cardNumber
        // from "customer_list_card1".
        String c318 = sessionManager3.getDecryptedPref("c318");
        String idCustomer = getIntent().getStringExtra("CreditDetail");

        JSONObject jBody = new JSONObject();
        try {

            jBody.put("c318", AppHelper.filterInput(c318, "string"));
            jBody.put("card_number", AppHelper.filterInput(idCustomer, "integer"));

        } catch (JSONException e) {
            AppHelper.recordException(e);
        }

        // onCreate runs on the UI thread, and Activity.runOnUiThread runs the runnable at once in
        // that case, so it completes before the request is built.
        runOnUiThread(new KartuSayaRefreshRunnable(this));

        // Built the same way as the other requests: host header, bearer Authorization value keyed
        // "363a", encrypted body, high priority, shared client, then an asynchronous send.
        com.androidnetworking.common.ANRequest.PostRequestBuilder rmt = AppUtils.createPair(URL.t, "Host", "MBANKING");
        AppUtils.appendEncodedAndSend(sessionManager3, "363a", new StringBuilder().append("Bearer "), rmt, "Authorization");
        rmt.addJSONObjectBody(AppHelper.encryptJson(jBody));
        rmt.setPriority(Priority.HIGH);
        rmt.setOkHttpClient(AppHelper.createDefaultHttpClient());
        rmt.build().getAsJSONObject(new CardListResponseListener(this));

        // Sets the pay button from cardType at start-up, matching the first tab's behaviour.
        updatePayVisibility();
        back.setOnClickListener(this);
        month1.setOnClickListener(this);
        month2.setOnClickListener(this);
        month3.setOnClickListener(this);
    }

    /**
     * pos comes from the tabs (0, 1 or 2) and must be below cardDetails.size(), because each field
     * is read with get(pos).
     */
    public final void showStatement(int pos){
        // With no data, the statement views are hidden and the NoDetail panel is shown instead.
        if(cardDetails == null){
            linearView.setVisibility(View.GONE);
            linearDetail.setVisibility(View.GONE);
            NoDetail.setVisibility(View.VISIBLE);
        }else{
            // For "S" cards the minimum field shows the payment due date under the relabelled
            // heading. Other types show the minimum payment amount formatted as rupiah.
            if (cardType.equals("S")){
                resetDetailLabels();
                minimum.setText(AppHelper.formatDate(this, cardDetails.get(pos).getPaymentDueDate()));
            }else{
                minimum.setText(AppHelper.formatRupiah(cardDetails.get(pos).getMinimumPaymentDue()));
            }

            billingAmount.setText(AppHelper.formatRupiah(cardDetails.get(pos).getCurrentDue()));
            previousBiling.setText(AppHelper.formatRupiah(cardDetails.get(pos).getPastDue()));
            TvDueDate.setText(AppHelper.formatDate(this, cardDetails.get(pos).getPaymentDueDate()));
            TvStatementDate.setText(AppHelper.formatDate(this, cardDetails.get(pos).getStatementDate()));
            cardLimit.setText(AppHelper.formatRupiah(cardDetails.get(pos).getCreditLimit()));

            String LastPayment = AppHelper.formatRupiah(cardDetails.get(pos).getLastPaymentAmount());
            String LastPaymentDate = cardDetails.get(pos).getLastPaymentDate();

            // An empty formatted amount or date leaves the view's previous text in place rather
            // than clearing it.
            if (!LastPayment.equals("")){
                lastPayment.setText(LastPayment);
            }

            if (!LastPaymentDate.equals("")){
                lastPaymentDate.setText(AppHelper.formatDate(this,LastPaymentDate));
            }
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language before the activity uses it, so string
        // lookups such as the month names follow that language.
        super.attachBaseContext(AppUtilsKt.applySavedLanguage(newBase));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.tv_month1:
                // The first tab is the only one that shows the last-payment rows again and
                // restores the pay button according to cardType.
                month1.setBackgroundResource(R.drawable.tab_active);
                month1.setTextColor(getResources().getColor(R.color.colorWhite));

                month2.setBackgroundResource(R.drawable.tab_unactive);
                month2.setTextColor(getResources().getColor(R.color.colorGrey));

                month3.setBackgroundResource(R.drawable.tab_unactive);
                month3.setTextColor(getResources().getColor(R.color.colorGrey));

                llLastPayment.setVisibility(View.VISIBLE);
                llLastPaymentDate.setVisibility(View.VISIBLE);
                updatePayVisibility();
                showStatement(0);
                break;
            case R.id.tv_month2:
                month1.setBackgroundResource(R.drawable.tab_unactive);
                month1.setTextColor(getResources().getColor(R.color.colorGrey));

                month2.setBackgroundResource(R.drawable.tab_active);
                month2.setTextColor(getResources().getColor(R.color.colorWhite));

                month3.setBackgroundResource(R.drawable.tab_unactive);
                month3.setTextColor(getResources().getColor(R.color.colorGrey));

                // INVISIBLE keeps the rows' space so the layout does not shift between tabs, and
                // the pay button is hidden on older statements.
                llLastPayment.setVisibility(View.INVISIBLE);
                llLastPaymentDate.setVisibility(View.INVISIBLE);
                button_pay.setVisibility(View.GONE);

                showStatement(1);
                break;
            case R.id.tv_month3:
                month1.setBackgroundResource(R.drawable.tab_unactive);
                month1.setTextColor(getResources().getColor(R.color.colorGrey));

                month2.setBackgroundResource(R.drawable.tab_unactive);
                month2.setTextColor(getResources().getColor(R.color.colorGrey));

                month3.setBackgroundResource(R.drawable.tab_active);
                month3.setTextColor(getResources().getColor(R.color.colorWhite));

                llLastPayment.setVisibility(View.INVISIBLE);
                llLastPaymentDate.setVisibility(View.INVISIBLE);
                button_pay.setVisibility(View.GONE);

                showStatement(2);
                break;

            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Dismisses any dialog held by the helper before the activity is torn down.
        utils.dismissDialog();
        super.onDestroy();
    }



    public final void updatePayVisibility() {
        // Only a primary card ("P") shows the pay button.
        button_pay.setVisibility(cardType.equals("P") ? View.VISIBLE : View.GONE);
    }

    /**
     * Applied only for the three recognised card backgrounds.
     */
    public final void applyWhiteText() {
        primary.setTextColor(Color.WHITE);
        nominal.setTextColor(Color.WHITE);
        creditLim.setTextColor(Color.WHITE);
        valid.setTextColor(Color.WHITE);
        validUntil.setTextColor(Color.WHITE);
        noKartu.setTextColor(Color.WHITE);
        nasabah.setTextColor(Color.WHITE);
    }

    /**
     * Used for supplementary cards in both onCreate and showStatement. It renames the minimum
     * label to due date and hides the billing, due-date, last-payment and previous-billing rows.
     */
    public final void resetDetailLabels() {
        txtMinimum.setText(getString(R.string.due_date));
        llBillingAmount.setVisibility(View.GONE);
        llDuedate.setVisibility(View.GONE);
        llLastPayment.setVisibility(View.GONE);
        llLastPaymentDate.setVisibility(View.GONE);
        llPrevBilling.setVisibility(View.GONE);
    }
}
