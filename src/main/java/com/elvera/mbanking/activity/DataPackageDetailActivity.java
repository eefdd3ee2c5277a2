/*
 * Detail screen whose submit button opens a PIN-entry dialog. The dialog's text watcher and its OK
 * and cancel listeners are all built with this activity. The viewSuccess panel, held in v, decides
 * navigation. While it is visible, both back and the close icon start HomeActivity and call
 * finishAffinity.
 */
package com.elvera.mbanking.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.DataPackageAmountWatcher;
import app.ui.listener.DataPackageDismissClickListener;
import app.ui.listener.DataPackageShowClickListener;
import app.util.AppUtils;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.dashboard.HomeActivity;

public class DataPackageDetailActivity extends TimeoutActivity implements View.OnClickListener {

    public ImageView closeImage;
    /**
     * This is the success panel (viewSuccess); its visibility decides where back navigates.
     */
    public RelativeLayout v;
    public AlertDialog ad;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_package_detail);

        ImageView backImage = findViewById(R.id.imgBack);
        Button submitButton = findViewById(R.id.btnSubmit);

        v = findViewById(R.id.viewSuccess);
        closeImage = findViewById(R.id.iv_close);

        backImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        closeImage.setOnClickListener(this);
    }

    @Override
    public void onBackPressCallback() {
        // 0 is View.VISIBLE. While the success panel shows, back opens HomeActivity, and
        // finishAffinity ends this activity along with those below it that share its affinity.
        if(v.getVisibility()==0){
            startActivity(new Intent(DataPackageDetailActivity.this, HomeActivity.class));
            finishAffinity();
        }else {
            // With the panel hidden, the inherited back handling runs.
            super.onBackPressCallback();
        }
    }

    @Override
    public void onClick(View v) {
        // The parameter v shadows the field v that holds the success panel.
        switch (v.getId()) {
            case R.id.iv_close:
                startActivity(new Intent(DataPackageDetailActivity.this, HomeActivity.class));
                finishAffinity();
                break;
            case R.id.imgBack :
                finish();
                break;
            case R.id.btnSubmit :
                android.app.AlertDialog.Builder dialogBuilder = new android.app.AlertDialog.Builder(this);
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                // AppUtils.inflateIntoDialog inflates the PIN layout and attaches it to
                // dialogBuilder. The PIN watcher below receives okButton together with this
                // activity.
                View dialogView = AppUtils.inflateIntoDialog(inflater, R.layout.alert_input_pin, null, dialogBuilder, true);
                EditText pinEditText = dialogView.findViewById(R.id.txtPin);
                Button cancelButton = dialogView.findViewById(R.id.btnBatal);
                final Button okButton = dialogView.findViewById(R.id.btnOK);
                pinEditText.addTextChangedListener(new DataPackageAmountWatcher(this, okButton));
                okButton.setOnClickListener(new DataPackageShowClickListener(this));
                cancelButton.setOnClickListener(new DataPackageDismissClickListener(this));
                // The created dialog is kept in ad, and a new one is built on every submit tap.
                ad = dialogBuilder.create();
                Window window = ad.getWindow();
                AppUtils.setWindowBackground(0, window);
                ad.show();
                break;
        }
    }
}
