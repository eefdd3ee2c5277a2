/*
 * Fingerprint setup screen. It applies the saved language, inflates activity_fingerprint and
 * passes the submit button's clicks to FingerprintSetupClickListener along with this activity. A
 * back press reports RESULT_CANCELED to the caller and closes the screen.
 */
package com.elvera.mbanking.view.fingerPrint;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.elvera.mbanking.R;

import app.feature.fingerprint.FingerprintSetupClickListener;
import app.ui.callbacks.BaseShakeActivity;
import app.ui.callbacks.CryptoHelper;
import app.util3.AppHelper;

import io.reactivex.disposables.Disposable;

public class FingerprintActivity extends BaseShakeActivity {

    public AlertDialog dialog;
    public AlertDialog.Builder dialogBuilder;
    public LayoutInflater inflater;
    public View rootView;
    public AppHelper authHelper;

    public Disposable promptCallback = io.reactivex.disposables.Disposables.empty();

    @Override
    public void attachBaseContext(Context base) {
        // Applying the language in attachBaseContext makes resources load in the saved locale from
        // the start.
        super.attachBaseContext(app.util2.AppUtilsKt.applySavedLanguage(base));
    }

    @Override
    public void onBackPressCallback() {
        super.onBackPressCallback();
        // The empty Intent gives the caller non-null result data together with RESULT_CANCELED.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint);

        authHelper = new AppHelper();

        Object encPin = CryptoHelper.aesKey;

        Button btnSubmit = findViewById(R.id.btnSubmit);
        // The listener receives this activity instance when it is constructed.
        btnSubmit.setOnClickListener(new FingerprintSetupClickListener(this));
    }

}
