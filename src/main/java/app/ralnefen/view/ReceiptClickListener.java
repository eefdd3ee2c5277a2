/*
 * Opens the receipt screen from the success screen. On click it reads the inquiry data and source
 * account from the activity, serializes both to JSON through a lazily created shared helper, and
 * puts the two strings into the intent as extras before starting the receipt activity.
 */
package app.ralnefen.view;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.view.ralnefen.view.RALNEFENReceiptActivity;
import com.elvera.mbanking.view.ralnefen.view.RALNEFENSuccessScreenActivity;

import kotlin.jvm.internal.Intrinsics;

import app.bpjs.receipt.ReceiptBPJSModel;
import app.model.AccountDetail;
import app.ui.callbacks.JsonHelper;

public final class ReceiptClickListener implements View.OnClickListener {
    public final RALNEFENSuccessScreenActivity activity;

    public ReceiptClickListener(RALNEFENSuccessScreenActivity ralneFenSuccessScreenActivity) {
        this.activity = ralneFenSuccessScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RALNEFENSuccessScreenActivity ralneFenSuccessScreenActivity = this.activity;
        Intrinsics.checkNotNullParameter(ralneFenSuccessScreenActivity, "this$0");
        ReceiptBPJSModel inquiryData = ralneFenSuccessScreenActivity.getInquiryData();
        AccountDetail value = ralneFenSuccessScreenActivity.getSourceAccount();
        Intrinsics.checkNotNullParameter(ralneFenSuccessScreenActivity, "context");
        // Both values are checked for null here, so a missing inquiry result or source account
        // throws before any intent is built.
        Intrinsics.checkNotNullParameter(inquiryData, "data");
        Intrinsics.checkNotNullParameter(value, "savingModel");
        Intent intent = new Intent(ralneFenSuccessScreenActivity, RALNEFENReceiptActivity.class);
        // Double-checked creation: the unsynchronized test skips locking once the helper exists,
        // and the second test inside the lock stops two threads from each creating one.
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper jsonHelper = JsonHelper.instance;
        Intrinsics.checkNotNull(jsonHelper);
        intent.putExtra("Data Success", jsonHelper.toJson(inquiryData));
        if (JsonHelper.instance == null) {
            synchronized (JsonHelper.class) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = new JsonHelper();
                }
            }
        }
        JsonHelper jsonHelper2 = JsonHelper.instance;
        Intrinsics.checkNotNull(jsonHelper2);
        // The receiving side has to use these exact keys, including the space in "Data Success".
        intent.putExtra("source_acc_model", jsonHelper2.toJson(value));
        ralneFenSuccessScreenActivity.startActivity(intent);
    }
}
