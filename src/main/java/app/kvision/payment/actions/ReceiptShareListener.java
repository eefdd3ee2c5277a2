/*
 * Click handler that dismisses the receipt dialog and passes the receipt layout to
 * AppHelper.exportView with mode "s". It shows no message of its own.
 */
package app.kvision.payment.actions;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.view.kvision.ReceiptKVisionActivity;

import com.elvera.mbanking.databinding.ReceiptBinding;
import app.util3.AppHelper;

public final class ReceiptShareListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public final ReceiptKVisionActivity activity;

	@Override public final void onClick(View view) {
		dialog.dismiss();
		try {
			activity.setLoadingState(false);
			AppHelper.exportView(activity, ((ReceiptBinding) activity.getBinding()).layoutReceipt, "s");
		} catch (Throwable e) {
			AppHelper.logException(e);
			String log = "onShare: " + e;
		} finally {
			activity.setLoadingState(true);
		}
	}

	public ReceiptShareListener(AlertDialog alertDialog, ReceiptKVisionActivity receiptKVisionActivity) {
		super();
		dialog = alertDialog;
		activity = receiptKVisionActivity;
	}
}
