/*
 * Opens one of five additional-information screens from the given activity, chosen by a flag fixed
 * at construction, each time an item is emitted. The emitted item itself is ignored; only the flag
 * matters. Flags are compared with exact, case-sensitive string equality, so an unknown value, a
 * different case, or null starts nothing.
 */
package app.history.view;

import android.content.Intent;

import com.elvera.mbanking.view.additionalInfo.AdditionalInformationActivity;
import com.elvera.mbanking.view.additionalInfo.kurstt.KursTTActivity;
import com.elvera.mbanking.view.additionalInfo.productMotion.ProductMotionInfoActivity;
import com.elvera.mbanking.view.additionalInfo.sukuBunga.SukuBungaOptionActivity;
import com.elvera.mbanking.view.additionalInfo.transactionFee.TransactionFeeActivity;
import com.elvera.mbanking.view.additionalInfo.transactionlimit.TransactionLimitActivity;

import io.reactivex.functions.Consumer;

public final class AdditionalInfoNavigator
implements Consumer {

    /**
     * One of KURS, SUKU_BUNGA, PRODUCTMOTION, BIAYATRX or LIMITTRX selects a screen; for example
     * LIMITTRX opens TransactionLimitActivity.
     */
    public final String flag;

    public final AdditionalInformationActivity activity;

    public AdditionalInfoNavigator(String flag, AdditionalInformationActivity activity) {
        this.flag = flag;
        this.activity = activity;
    }

    @Override
    public final void accept(Object o) {
        String flag = this.flag;
        AdditionalInformationActivity activity = this.activity;
        // Any exception from building the intent or starting the activity is caught here and ends
        // the call without rethrowing, so the subscribing stream never sees an error.
        try {
            if ("KURS".equals(flag)) {
                Intent intent = new Intent(activity, KursTTActivity.class);
                activity.startActivity(intent);
            } else if ("SUKU_BUNGA".equals(flag)) {
                Intent intent2 = new Intent(activity, SukuBungaOptionActivity.class);
                activity.startActivity(intent2);
            } else if ("PRODUCTMOTION".equals(flag)) {
                Intent intent3 = new Intent(activity, ProductMotionInfoActivity.class);
                activity.startActivity(intent3);
            } else if ("BIAYATRX".equals(flag)) {
                Intent intent4 = new Intent(activity, TransactionFeeActivity.class);
                activity.startActivity(intent4);
            } else if ("LIMITTRX".equals(flag)) {
                Intent intent5 = new Intent(activity, TransactionLimitActivity.class);
                activity.startActivity(intent5);
            }
        } catch (Exception exception) {
            // navigation failures are ignored
        }
    }
}
