/*
 * Hosts two simulation fragments in frameSimulasi, switched by two tab-like labels. onCreate shows
 * KtaSimulationFragment first. Each tap restyles both labels so exactly one looks selected, and
 * showFragment swaps in a new fragment instance, so anything typed into the previous one is
 * dropped. The back icon and the back callback both finish the screen.
 */
package com.elvera.mbanking.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvera.mbanking.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.util2.AppUtilsKt;
import app.ui.callbacks.BaseShakeActivity;
import app.api2.KtaSimulationFragment;
import app.api2.DepositSimulationFragment;

public class SimulasiActivity extends BaseShakeActivity implements View.OnClickListener {

    public TextView ktaText, depositoText;
    public ImageView backImage;

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(AppUtilsKt.applySavedLanguage(context));
    }

    @Override
    public void onBackPressCallback() {
        // The base class callback runs first, then this screen closes.
        super.onBackPressCallback();
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.txtKTA:
                // The selected label gets the rekening_select background and white text, and the
                // other label gets the deselected style. The same pair swaps in the deposit case
                // below.
                ktaText.setBackgroundResource(R.drawable.rekening_select);
                ktaText.setTextColor(getResources().getColor(R.color.colorWhite));
                depositoText.setBackgroundResource(R.drawable.rekening_diselect);
                depositoText.setTextColor(getResources().getColor(R.color.colorDarkSlateBlue));
                showFragment(new KtaSimulationFragment());
                break;
            case R.id.txtDeposito:
                ktaText.setBackgroundResource(R.drawable.rekening_diselect);
                ktaText.setTextColor(getResources().getColor(R.color.colorDarkSlateBlue));
                depositoText.setBackgroundResource(R.drawable.rekening_select);
                depositoText.setTextColor(getResources().getColor(R.color.colorWhite));
                showFragment(new DepositSimulationFragment());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simulasi);
        backImage = (ImageView) findViewById(R.id.imgBack);
        ktaText = (TextView) findViewById(R.id.txtKTA);
        depositoText = (TextView) findViewById(R.id.txtDeposito);

        backImage.setOnClickListener(this);
        ktaText.setOnClickListener(this);
        depositoText.setOnClickListener(this);

        // This runs on every creation, so the KTA fragment is shown first even if the deposit tab
        // was active before the activity was recreated.
        showFragment(new KtaSimulationFragment());
    }

    public final void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        // replace removes whatever fragment is in frameSimulasi, so the frame holds one fragment
        // at a time. commit schedules the change rather than applying it immediately.
        ft.replace(R.id.frameSimulasi, fragment);
        ft.commit();
    }
}
