/*
 * Notification screen with four tabs, in which the transaction and promo selectors swap a fragment
 * into frameNotif and restyle all four tab labels. The starting tab comes from the
 * notificationChannelKey extra: PROMO opens the promo tab, and any other value, or no extras,
 * opens transactions. A CC3 key also passes a flag to the transaction fragment. When launched from
 * a notification with no PIN set, or as the task root, it opens the login screen and finishes.
 */
package com.elvera.mbanking.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvera.mbanking.R;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.NotifCloseListener;
import app.ui.listener.NotifTab1ClickListener;
import app.ui.listener.NotifTab2ClickListener;
import app.ui.listener.NotifTab4ClickListener;
import app.ui.listener.NotifTabClickListener;
import app.api2.NotifPromoFragment;
import app.api2.NotifTransFragment;
import app.util3.GlobalPrefs;

public class NotifActivity extends TimeoutActivity {

    public TextView transactionTab, promoTab, informasiTab, voucherTab;

    /**
     * 1 means the transaction tab and 2 the promo tab, as set by the two selectors here.
     */
    public int selectedTab = 1;
    /**
     * Must be read before selectTransactionTab runs, because that method checks it for CC3.
     */
    public String channelKey = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notif);

        transactionTab = findViewById(R.id.txtTransaksi);
        promoTab = findViewById(R.id.txtPromosi);
        informasiTab = findViewById(R.id.txtInformasi);
        voucherTab = findViewById(R.id.txtVoucher);
        ImageView imgBack = findViewById(R.id.imgBack);

        transactionTab.setOnClickListener(new NotifTab1ClickListener(NotifActivity.this));

        imgBack.setOnClickListener(new NotifCloseListener(NotifActivity.this));

        promoTab.setOnClickListener(new NotifTab2ClickListener(NotifActivity.this));

        informasiTab.setOnClickListener(new NotifTab4ClickListener(NotifActivity.this));

        voucherTab.setOnClickListener(new NotifTabClickListener(NotifActivity.this));
        if(getIntent() != null && getIntent().getExtras() != null){
            Bundle bundle = getIntent().getExtras();
            channelKey = bundle.getString("notificationChannelKey", "");
            // Keys are compared ignoring case; CC3 and unknown keys both open the transaction tab,
            // and the CC3 difference is applied inside selectTransactionTab.
            if ("PROMO".equalsIgnoreCase(channelKey)) {
                selectPromoTab();
            }else if("CC3".equalsIgnoreCase(channelKey)){
                selectTransactionTab();
            }else{
                selectTransactionTab();
            }
        }else{
            selectTransactionTab();
        }

        // The tabs are already built when this runs. With no PIN set, or with no screen under this
        // one in the task, login starts in a new task with the notification flag, and this
        // activity finishes.
        if (getIntent().getBooleanExtra("isFromNotificationKey", false)) {
            if (!GlobalPrefs.getInstance().isPinSet || isTaskRoot()) {
                Intent intent = new Intent(NotifActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("isFromNotificationKey", true);
                startActivity(intent);
                finish();
            }
            String.valueOf(isTaskRoot());
        }
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(app.util2.AppUtilsKt.applySavedLanguage(newBase));
    }

    /**
     * replace keeps one fragment in frameNotif, and commit is applied asynchronously; calling it
     * after the state is saved throws IllegalStateException.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frameNotif, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Shows the promo fragment, gives the promo label white text on the active background, and
     * resets the other three labels to greyish on the inactive background.
     */
    public final void selectPromoTab() {
        selectedTab = 2;
        showFragment(new NotifPromoFragment());

        voucherTab.setTextColor(getResources().getColor(R.color.colorGreyish));
        voucherTab.setBackgroundResource(R.drawable.tab_button_unactive);

        transactionTab.setTextColor(getResources().getColor(R.color.colorGreyish));
        transactionTab.setBackgroundResource(R.drawable.tab_button_unactive);

        promoTab.setTextColor(getResources().getColor(R.color.colorWhite));
        promoTab.setBackgroundResource(R.drawable.tab_button_active);

        informasiTab.setTextColor(getResources().getColor(R.color.colorGreyish));
        informasiTab.setBackgroundResource(R.drawable.tab_button_unactive);
    }

    public final void selectTransactionTab() {
        selectedTab = 1;

        NotifTransFragment transactionFragment;
        // For CC3 the fragment receives the string "true" under isFromNotifCC; otherwise it has no
        // arguments.
        if("CC3".equalsIgnoreCase(channelKey)){
            Bundle bundle = new Bundle();
            bundle.putString("isFromNotifCC", "true");
            transactionFragment = new NotifTransFragment();
            transactionFragment.setArguments(bundle);
        }else{
            transactionFragment = new NotifTransFragment();
        }
        showFragment(transactionFragment);

        voucherTab.setTextColor(getResources().getColor(R.color.colorGreyish));
        voucherTab.setBackgroundResource(R.drawable.tab_button_unactive);

        transactionTab.setTextColor(getResources().getColor(R.color.colorWhite));
        transactionTab.setBackgroundResource(R.drawable.tab_button_active);

        promoTab.setTextColor(getResources().getColor(R.color.colorGreyish));
        promoTab.setBackgroundResource(R.drawable.tab_button_unactive);

        informasiTab.setTextColor(getResources().getColor(R.color.colorGreyish));
        informasiTab.setBackgroundResource(R.drawable.tab_button_unactive);
    }
}
