/*
 * Click handler that dismisses the receipt dialog, exports the receipt layout through
 * AppHelper.exportView with mode "d", and then shows a message built from the download_berhasil
 * string.
 */
package app.kvision.payment.actions;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.kvision.ReceiptKVisionActivity;

import com.elvera.mbanking.databinding.ReceiptBinding;
import app.util3.AppHelper;

public final class ReceiptDownloadListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public final ReceiptKVisionActivity activity;

	@Override public final void onClick(View view) {
		dialog.dismiss();
		try {
			activity.setLoadingState(false);
			AppHelper.exportView(activity, ((ReceiptBinding) activity.getBinding()).layoutReceipt, "d");
			activity.preferenceHelper.showMessage(activity, "Yeah", activity.getString(R.string.download_berhasil));
		} catch (Throwable e) {
			AppHelper.logException(e);
			e.toString();
		} finally {
			activity.setLoadingState(true);
		}
	}

	public ReceiptDownloadListener(AlertDialog alertDialog, ReceiptKVisionActivity receiptKVisionActivity) {
		super();
		dialog = alertDialog;
		activity = receiptKVisionActivity;
	}
}
