/*
 * Menu screen with five option rows and a back icon, all routed to the single onClick below, which
 * switches on the clicked view's id. Back closes this screen. Each row starts its own activity and
 * leaves this screen on the back stack, so returning from any option lands here again. The rows
 * and icon are bound and given their listener in onCreate, and no other state is kept.
 */
package com.elvera.mbanking.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;

import app.util2.AppUtilsKt;
import app.ui.callbacks.TimeoutActivity;

public class SelfServiceActivity extends TimeoutActivity implements View.OnClickListener {

    public LinearLayout supplementaryLayout, increaseLayout, drareZaLayout, upgradeCardLayout, changeAddressLayout;
    public ImageView backImage;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(AppUtilsKt.applySavedLanguage(context));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        // The case labels are R.id constants, so each listener-registered view maps to exactly one
        // branch. Any other id matches no case and does nothing.
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.ll_supplementary:
                intent = new Intent(SelfServiceActivity.this, EvraVioActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_drareza:
                intent = new Intent(SelfServiceActivity.this, DrareZaActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_upgradecard:
                intent = new Intent(SelfServiceActivity.this, UpgradeCardActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_changeaddress:
                intent = new Intent(SelfServiceActivity.this, ChangeAddressActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_increase:
                intent = new Intent(SelfServiceActivity.this, IncreaseCreditLimitActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Every view that onClick handles is bound and registered here. A row added to the layout
     * needs both a listener in this method and a case in onClick.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_service);

        supplementaryLayout = (LinearLayout) findViewById(R.id.ll_supplementary);
        increaseLayout = (LinearLayout) findViewById(R.id.ll_increase);
        drareZaLayout = (LinearLayout) findViewById(R.id.ll_drareza);
        upgradeCardLayout = (LinearLayout) findViewById(R.id.ll_upgradecard);
        changeAddressLayout = (LinearLayout) findViewById(R.id.ll_changeaddress);
        backImage = (ImageView) findViewById(R.id.imgBack);

        supplementaryLayout.setOnClickListener(this);
        increaseLayout.setOnClickListener(this);
        drareZaLayout.setOnClickListener(this);
        upgradeCardLayout.setOnClickListener(this);
        changeAddressLayout.setOnClickListener(this);
        backImage.setOnClickListener(this);
    }
}
