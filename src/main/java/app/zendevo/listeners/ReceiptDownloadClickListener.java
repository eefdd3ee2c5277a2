package app.zendevo.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.zendevo.ReceiptPlayVisionActivity;

import app.util3.AppHelper;

/**
 * The share sheet's download button on ReceiptPlayVisionActivity: closes the sheet and exports the receipt
 * without its buttons ("d"), as the other receipts' listeners do.
 */
public final class ReceiptDownloadClickListener implements View.OnClickListener {
    private final ReceiptPlayVisionActivity activity;

    public ReceiptDownloadClickListener(ReceiptPlayVisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.getShareDialog() != null) {
            activity.getShareDialog().dismiss();
        }
        try {
            activity.setActionsVisible(false);
            AppHelper.exportView(activity, (android.widget.LinearLayout) activity.getBinding().getRoot(), "d");
            activity.getTools().showInfo(activity, "Yeah", activity.getString(R.string.download_berhasil));
        } catch (Throwable e) {
            AppHelper.logException(e);
        } finally {
            activity.setActionsVisible(true);
        }
    }
}
