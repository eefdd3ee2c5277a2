/*
 * Runnable that starts a data package purchase. It shows the loading dialog and asks the telco
 * presenter to fetch data with the flags true and false. It then builds a JSON object holding the
 * stored c318 value, the PURCHASE-PACKAGE_DATA transaction type and a distinct flag, passing both
 * strings through AppHelper.filterInput.
 */
package app.datapackage.ui;

import com.elvera.mbanking.view.datapackage.DataPackageActivity;

import kotlin.jvm.internal.Intrinsics;

import app.presentation.telco.TelcoPresenter;
import app.util3.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows loading, fetches telco data and builds the data package purchase parameters.
 */
public final class PurchaseRequestTask implements Runnable {

    public final DataPackageActivity activity;

    public PurchaseRequestTask(DataPackageActivity dataPackageActivity) {
        this.activity = dataPackageActivity;
    }

    @Override
    public final void run() {
        DataPackageActivity dataPackageActivity = this.activity;

        Intrinsics.checkNotNullParameter(dataPackageActivity, "this$0");
        dataPackageActivity.preferenceHelper.showLoading(dataPackageActivity);
        ((TelcoPresenter) dataPackageActivity.presenter.getValue()).fetchTelcoData(true, false);
        // The number is read from the activity's preferences under key c318, the same key it is
        // written under in the JSON object.
        String number = dataPackageActivity.getPreferences().getString("c318");
        JSONObject f = new JSONObject();
        try {
            // The stored number is filtered with the "string" mode, while the transaction type
            // below uses "special".
            f.put("c318", AppHelper.filterInput(number, "string"));

            f.put("trxtype", AppHelper.filterInput("PURCHASE-PACKAGE_DATA", "special"));
            f.put("distinct", true);
        } catch (JSONException e) {
            AppHelper.recordException((Throwable) e);
        }
    }
}
