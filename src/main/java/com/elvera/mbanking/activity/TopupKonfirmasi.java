/*
 * Confirmation screen for a top-up or virtual-account transfer paid from the user's account.
 * onCreate fills its fields in one of two ways: it either parses an inquiry response when
 * flagTopupSpin is set, or it reads each value from its own extra. flag_bundle then picks between
 * showing a virtual-account number and showing a phone number. Submit checks that the amount is at
 * least 10000 before opening a PIN sheet with TopupConfirmCallback. Payment results come back
 * through the BillPaymentCallback methods, and onSuccess stores the response that the receipt and
 * the back handling depend on. Checking the favorite box opens an alias dialog, and submitTransfer
 * saves an encrypted TransferDetail to Realm.
 */
package com.elvera.mbanking.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.elvera.mbanking.R;
import com.elvera.mbanking.view.dashboard.HomeActivity;
import com.elvera.mbanking.view.alnonor.AlnoNorActivity;

import java.util.Date;
import java.util.Objects;

import app.ui.callbacks.CryptoHelper;
import app.ui.callbacks.TimeoutActivity;
import app.transfer.TransferDetail;
import app.ui.listener.AmountFormatTextWatcher;
import app.ui.listener.TopupCancelClickListener;
import app.ui.listener.TopupConfirmCallback;
import app.ui.listener.TopupErrorRunnable4;
import app.ui.listener.TopupErrorRunnable3;
import app.ui.listener.TopupFavNameClickListener;
import app.biller.model.BillerPaymentInquiryResponse;
import app.biller.model.BillerPaymentSubmitResponse;
import app.transfer.handler.BillerInquiryPresenter;
import app.transfer.handler.BillerInquiryPresenterImpl;
import app.remote.inquiry.InquiryApiClient;
import app.ui.sheet.PinInputSheet;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import app.util3.IdAssigningTransaction;
import app.util3.RealmHelper;
import app.billpayment.ui.BillPaymentCallback;
import app.feature.listener.RequestStatus;

import io.realm.Realm;

/**
 * The fields are public so that the listeners, runnables and callbacks built with this activity
 * can read and set the confirmation state.
 */
public class TopupKonfirmasi extends TimeoutActivity implements View.OnClickListener, BillPaymentCallback {

    public TextView titleNominalView;
    /**
     * Set only on the flagTopupSpin path; it stays null otherwise.
     */
    public BillerPaymentInquiryResponse inquiryResponse = null;
    /**
     * On the flagTopupSpin path, vaNumber, referenceNo, goodsName and accountProductName are never
     * assigned and stay null. flagBundle is read on both paths.
     */
    public String trxAmount, trxFee, vaNumber, phoneNumber, accountNumber, accountName, nominal,
            referenceNo, goodsName, billingName, accountProductName, flagBundle;
    /**
     * Used as the favorite alias and inside the transaction name in submitTransfer.
     */
    public String remark = "";
    public CryptoHelper transferHelper;
    public AppHelper utils;
    public Realm prefsStore;
    public RealmHelper bankService;
    public GlobalPrefs session;
    public Bundle extras;
    public boolean topupSpin = false;
    public View successView;
    /**
     * Set in onSuccess. Until then the receipt extra is Gson's JSON for null, the string "null".
     */
    public BillerPaymentSubmitResponse billerResponse = null;
    public BillerInquiryPresenter presenter;
    public LinearLayout favoriteLayout;
    public AlertDialog.Builder aliasDialogBuilder;
    public LayoutInflater aliasInflater;
    public View aliasView;
    public AlertDialog aliasDialog;
    public CheckBox favorCheckBox;
    public TransferDetail transferRequest;
    public String deviceId2;
    public EditText nominalInput;
    /** [utils] under the names the confirmation's listeners and runnables use. */
    public AppHelper apiHelper, preferenceHelper;
    /** Read (as a no-op) by the details toggle. */
    public static final int DEFAULT_INT = 0;

    /** The customer id of the top-up: the phone (or customer) number it is for. */
    public String getCustomerId() {
        // Returns null when the activity was started without extras.
        return phoneNumber;
    }

    /** The service-type row of the screen (layout topup_confirm, included as service_type). */
    public com.elvera.mbanking.databinding.TopupConfirmBinding getBinding() {
        // Binds afresh on every call rather than caching a binding.
        return com.elvera.mbanking.databinding.TopupConfirmBinding.bind(findViewById(R.id.service_type));
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Dots and commas are stripped before parsing, so "25.000" and "25,000" both
                // become 25000.
                Long val = Long.parseLong(nominalInput.getText().toString().replaceAll("[.,]", ""));
                // For example, "9.500" becomes 9500, which is below the limit, so a toast is shown
                // and the PIN sheet never opens. "10.000" passes the check.
                if (val < 10000) {
                    utils.showInfoToast(this, getString(R.string.nominal_kurang_dari_10k));
                    break;
                }
                PinInputSheet pinSheet = new PinInputSheet();
                // The PIN sheet reports back through a TopupConfirmCallback that holds this
                // activity.
                pinSheet.setListener(new TopupConfirmCallback(this));
                pinSheet.show(getSupportFragmentManager(), pinSheet.getTag());
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.iv_close:
                Intent intent = new Intent(this, HomeActivity.class);
                startActivity(intent);
                // finishAffinity also finishes the activities below this one in the task, so Home
                // is left as the only screen.
                finishAffinity();
                break;
            case R.id.lin_see_receipt:
                Intent intentReceipt = new Intent(getApplication(), AlnoNorActivity.class);
                intentReceipt.putExtra("result", new Gson().toJson(billerResponse));
                intentReceipt.putExtra("typeTrx", "");
                startActivity(intentReceipt);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topup_konfirmasi);


        ImageView backImage = findViewById(R.id.imgBack);
        Button button = findViewById(R.id.btnSubmit);
        TextView tvButton = findViewById(R.id.tvButton);
        ImageView ivClose = findViewById(R.id.iv_close);
        LinearLayout linSeeReceipt = findViewById(R.id.lin_see_receipt);
        titleNominalView = findViewById(R.id.tv_title_nominal);
        favoriteLayout = findViewById(R.id.linFav);
        successView = findViewById(R.id.viewSuccess);
        favorCheckBox = findViewById(R.id.check_favor);

        // This Realm backs bankService and is closed in onDestroy.
        prefsStore = RealmHelper.openRealm(getApplicationContext());
        bankService = new RealmHelper(prefsStore);
        transferHelper = new CryptoHelper();
        utils = new AppHelper();
        // Both names point to the same AppHelper instance as utils.
        apiHelper = utils;
        preferenceHelper = utils;
        session = GlobalPrefs.getInstance();

        extras = getIntent().getExtras();

        // Produced once, when the screen is created.
        deviceId2 = utils.timestampId();

        if (extras != null) {
            extras.getString("payment_method");
        }

        if (extras != null) {
            topupSpin = extras.getBoolean("flagTopupSpin", false);
            flagBundle = extras.getString("flag_bundle");

            if (topupSpin) {
                // The inquiry must carry data. Each requireNonNull call below throws
                // NullPointerException when getData() returns null.
                inquiryResponse = (BillerPaymentInquiryResponse) app.util.AppUtils.parseJson(extras.getString("responseInquiry"),
                        BillerPaymentInquiryResponse.class);
                trxAmount = Objects.requireNonNull(inquiryResponse.getData()).getAmount();
                trxFee = Objects.requireNonNull(inquiryResponse.getData()).getFee();
                phoneNumber = Objects.requireNonNull(inquiryResponse.getData()).getCustomerID();
                accountNumber = extras.getString("no_rek");
                accountName = extras.getString("name_rek");
                // On this path, nominal and trxAmount both come from the same inquiry amount.
                nominal = Objects.requireNonNull(inquiryResponse.getData()).getAmount();
                billingName = Objects.requireNonNull(inquiryResponse.getData()).getCustomcustomerName();

                // On this path the favorite row is hidden.
                favoriteLayout.setVisibility(View.GONE);

            } else {
                // Any extra that is absent leaves its field null.
                trxAmount = extras.getString("trx_amt");
                trxFee = extras.getString("trx_fee");
                vaNumber = extras.getString("va_no");
                phoneNumber = extras.getString("no_handphone");
                accountNumber = extras.getString("no_rek");
                accountName = extras.getString("name_rek");
                nominal = extras.getString("nominal");
                referenceNo = extras.getString("reference_no");
                goodsName = extras.getString("goods_name");
                billingName = extras.getString("billingname");
                accountProductName = extras.getString("acc_prod_name");
            }

        }

        TextView nameFrom = findViewById(R.id.txtNasabahDari);
        TextView accFrom = findViewById(R.id.txtRekeningDari);
        TextView tvNumber = findViewById(R.id.tv_nomorhp_tran);
        TextView tvNominal = findViewById(R.id.tv_nominal_admin);
        TextView billerName = findViewById(R.id.tv_name_tran);
        TextView tvVa = findViewById(R.id.tv_nomorva_tran);
        TextView bankFrom = findViewById(R.id.txtBankDari);

        nominalInput = findViewById(R.id.etNominalTransfer);

        // The watcher is attached before setText below, so the preset amount passes through it as
        // well.
        nominalInput.addTextChangedListener(new AmountFormatTextWatcher(this));

        if (extras != null) {
            if (Objects.equals(flagBundle, "2")) {
                // keep only the integer part of the amount
                trxAmount = trxAmount.split("\\.")[0];
                nominalInput.setText(trxAmount);
                tvVa.setVisibility(View.VISIBLE);
                tvNumber.setVisibility(View.GONE);
                tvVa.setText(vaNumber);
                titleNominalView.setText(getString(R.string.nominal_transfer));
            } else {
                nominalInput.setText(nominal);
                tvNumber.setVisibility(View.VISIBLE);
                tvVa.setVisibility(View.GONE);
            }
            // Whenever extras are present the amount is locked, so the user cannot edit the figure
            // checked by submit.
            nominalInput.setEnabled(false);
            nominalInput.setFocusable(false);
            nominalInput.setFocusableInTouchMode(false);
        }

        billerName.setText(billingName);
        nameFrom.setText(accountName);
        accFrom.setText(accountNumber);
        tvNumber.setText(phoneNumber);
        // The fee is shown after passing through AppHelper.formatIdr.
        tvNominal.setText(AppHelper.formatIdr(trxFee));
        bankFrom.setText(accountProductName);

        // Onboarded sessions do not get the favorite checkbox.
        if (session.isOnboarded) {
            favorCheckBox.setVisibility(View.GONE);
        }

        // The presenter gets its own RealmHelper over a newly opened Realm, a CompositeDisposable
        // and the Android main-thread scheduler. onDestroy calls presenter.clear().
        RealmHelper repositoryService = new RealmHelper(RealmHelper.openRealm(getApplicationContext()));
        presenter = new BillerInquiryPresenterImpl(new InquiryApiClient(repositoryService), this,
                new io.reactivex.disposables.CompositeDisposable(), io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        backImage.setOnClickListener(this);
        button.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvButton.setOnClickListener(this);
        linSeeReceipt.setOnClickListener(this);

        favorCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean bool) {
                // Only checking the box opens the dialog; unchecking it does nothing.
                if (bool) {
                    aliasDialogBuilder = new AlertDialog.Builder(TopupKonfirmasi.this);
                    aliasInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    aliasView = aliasInflater.inflate(R.layout.alert_alias, null);
                    aliasDialogBuilder.setView(aliasView);
                    // The dialog is not cancelable, so it closes only through its OK or Batal
                    // buttons.
                    aliasDialogBuilder.setCancelable(false);

                    EditText alias = aliasView.findViewById(R.id.txtAlias);
                    Button batal = aliasView.findViewById(R.id.btnBatal);
                    Button ok = aliasView.findViewById(R.id.btnOK);

                    // The OK listener receives the alias field and the button itself along with
                    // this activity.
                    ok.setOnClickListener(new TopupFavNameClickListener(TopupKonfirmasi.this, alias, ok));

                    batal.setOnClickListener(new TopupCancelClickListener(TopupKonfirmasi.this));

                    aliasDialog = aliasDialogBuilder.create();

                    app.util.AppUtils.setWindowBackground(0, aliasDialog.getWindow());
                    aliasDialog.show();
                }
            }
        });
    }

    /**
     * Every value passed to the setters is first run through encryptKeystore before it is stored
     * on the record.
     */
    public void submitTransfer() {
        transferRequest = new TransferDetail();
        transferRequest.setAliasName(transferHelper.encryptKeystore(remark));
        transferRequest.setAccNo(transferHelper.encryptKeystore(accountNumber));
        transferRequest.setMessage("");
        transferRequest.setVaNo(transferHelper.encryptKeystore(vaNumber));
        transferRequest.setCodeBank("");
        transferRequest.setNominal("");
        // The time is kept in the date set below (TransferDetail has no separate time).

        if (Objects.equals(flagBundle, "1")) {
            transferRequest.setFlagging(transferHelper.encryptKeystore("1"));
            transferRequest.setTransName(transferHelper.encryptKeystore(remark));
            transferRequest.setPhone(transferHelper.encryptKeystore(phoneNumber));
        } else {
            transferRequest.setTransName(transferHelper.encryptKeystore(new StringBuilder("Transfer\n").append(remark).toString()));
            transferRequest.setFlagging(transferHelper.encryptKeystore("2"));
        }

        transferRequest.setDate(new Date());

        // Realm's executeTransaction runs IdAssigningTransaction inside a write transaction on the
        // Realm behind bankService.
        bankService.realm.executeTransaction(new IdAssigningTransaction(bankService, transferRequest));
    }

    /**
     * Wraps the base context before it is attached to the activity.
     */
    @Override
    public void attachBaseContext(Context newBase) {
        // The context is wrapped by applySavedLanguage before it reaches super.
        super.attachBaseContext(app.util2.AppUtilsKt.applySavedLanguage(newBase));
    }

    @Override
    public void onFailure(Throwable throwable) {
        String message = "handleErrorDaldeRio: " + throwable;
        // runOnUiThread runs the error runnable right away on the main thread, and otherwise
        // queues it there.
        runOnUiThread(new TopupErrorRunnable4(this, throwable));
    }

    /**
     * Handles a successful response to a multi-biller payment request.
     * <p>
     * This method dismisses the dialog, keeps the {@link BillerPaymentSubmitResponse}
     * for the receipt and shows the success view.
     *
     * @param response The {@link BillerPaymentSubmitResponse} containing details of the payment.
     */
    @Override
    public void onSuccess(BillerPaymentSubmitResponse response) {
        utils.dismissDialog();
        String message = "handleSuccessDaldeRio: " + response;
        // Kept so that lin_see_receipt can pass it to the receipt screen.
        billerResponse = response;
        successView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressCallback() {
        // Once the success view is showing, back goes to Home and clears the task instead of
        // returning to the confirmation.
        if (successView.getVisibility() == View.VISIBLE) {
            Intent intent = new Intent(TopupKonfirmasi.this, HomeActivity.class);
            startActivity(intent);
            finishAffinity();
        } else {
            super.onBackPressCallback();
        }
    }

    /**
     * Called when the activity is about to be destroyed.
     * Closes the Realm instance and releases the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check keeps close from being called on a Realm that was never opened.
        if (prefsStore != null) {
            prefsStore.close();
        }
        // presenter is assigned unconditionally in onCreate, so it is set here whenever onCreate
        // has completed.
        presenter.clear();
    }


    /**
     * Handles the failure case for a multi-biller payment request.
     * <p>
     * This method picks the localized messages of the error response
     * and displays them on the UI thread.
     *
     * @param response The {@link BillerPaymentSubmitResponse} containing details of the error.
     * @param request  The {@link RequestStatus} associated with the request.
     */
    @Override
    public void onDetail(BillerPaymentSubmitResponse response, RequestStatus request) {
        String message = "handleFailedDaldeRio: " + response;
        // Both texts are localized here and handed to TopupErrorRunnable3, which runs on the main
        // thread.
        String detail = utils.pickLocalizedText(this, response.getMessage());
        // The message code is localized the same way as the message.
        String statusCode1 = utils.pickLocalizedText(this, response.getMessageCode());
        runOnUiThread(new TopupErrorRunnable3(this, detail, statusCode1));
    }
}
