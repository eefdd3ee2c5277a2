package app.zendevo.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.zendevo.ReceiptPlayVisionActivity;

import app.util3.AppHelper;

/**
 * The share sheet's share button on ReceiptPlayVisionActivity: closes the sheet and exports the receipt
 * without its buttons ("s"), as the other receipts' listeners do.
 */
public final class ReceiptShareClickListener implements View.OnClickListener {
    private final ReceiptPlayVisionActivity activity;

    public ReceiptShareClickListener(ReceiptPlayVisionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.getShareDialog() != null) {
            activity.getShareDialog().dismiss();
        }
        try {
            activity.setActionsVisible(false);
            AppHelper.exportView(activity, (android.widget.LinearLayout) activity.getBinding().getRoot(), "s");
        } catch (Throwable e) {
            AppHelper.logException(e);
        } finally {
            activity.setActionsVisible(true);
        }
    }
}
