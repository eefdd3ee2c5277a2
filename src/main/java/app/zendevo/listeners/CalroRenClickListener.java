/*
 * Icon click handler for ZendeVoActivity. It builds an Intent for TopupFormActivity with type
 * extras, adds the activity's favoriteNumber, and starts the form from that activity.
 */
package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.TopupFormActivity;
import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Icon handler that opens the top-up form set to the CalroRen type, carrying the screen's
 * favorite number.
 */
public final class CalroRenClickListener implements MNCIconText.IconClickListener {
    public final ZendeVoActivity zendeVoActivity;

    @Override
    public final void onIconClicked(View view) {
        ZendeVoActivity zendeVoActivity = this.zendeVoActivity;
        String mobilePhoneNumber = "";
        String favoriteNumber = zendeVoActivity.favoriteNumber;
        Intent intent = new Intent(zendeVoActivity, TopupFormActivity.class);
        // The compared literal is not empty, so both type extras are always added, under
        // "virtual_account_type" and "MOTION PAY TYPE".
        if (!Intrinsics.areEqual("CalroRen", "")) {
            intent.putExtra("virtual_account_type", "CalroRen");
            intent.putExtra("MOTION PAY TYPE", "CalroRen");
        }
        // The local number is set just above to the value compared here, so this extra is skipped.
        if (!Intrinsics.areEqual(mobilePhoneNumber, "")) {
            intent.putExtra("MOBILE PHONE NUMBER", mobilePhoneNumber);
        }
        // favoriteNumber is read from the activity at click time and added even if it is null.
        intent.putExtra("extra_data_from_favorite", favoriteNumber);
        zendeVoActivity.startActivity(intent);
    }

    public CalroRenClickListener(ZendeVoActivity zendeVoActivity) {
        this.zendeVoActivity = zendeVoActivity;
    }
}
