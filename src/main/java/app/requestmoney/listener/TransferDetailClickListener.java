/*
 * Opens RequestMoneyTransferConfirmationActivity. The activity's requestData goes in the extra
 * "Data Object Request Money", and the source account's product name goes in "Acc Prod Name".
 */
package app.requestmoney.listener;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyTransferConfirmationActivity;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyTransferDetailRequest;

import app.requestmoney.DataSourceAccountResultResponse;

import kotlin.jvm.internal.Intrinsics;

public final class TransferDetailClickListener implements View.OnClickListener {
    public final RequestMoneyTransferDetailRequest activity;

    public TransferDetailClickListener(RequestMoneyTransferDetailRequest activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RequestMoneyTransferDetailRequest activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent nextScreen = new Intent(activity, RequestMoneyTransferConfirmationActivity.class);
        nextScreen.putExtra("Data Object Request Money", activity.requestData);
        DataSourceAccountResultResponse accountResult = activity.getSourceAccount();
        // With no source account the extra is stored as null rather than left out, so the next
        // screen always finds the key, possibly with a null value.
        nextScreen.putExtra("Acc Prod Name", accountResult != null ? accountResult.getAccProdName() : null);
        activity.startActivity(nextScreen);
    }
}
