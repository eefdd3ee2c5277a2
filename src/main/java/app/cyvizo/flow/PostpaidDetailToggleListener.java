/*
 * Toggles the payment-detail section on the confirmation screen. The layout's own visibility
 * serves as the state, so no separate flag is kept.
 */
package app.cyvizo.flow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.cyviZo.CyviZoConfirmationActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityConfirmationCyviZoBinding;

public final class PostpaidDetailToggleListener implements View.OnClickListener {
    private final CyviZoConfirmationActivity activity;

    public PostpaidDetailToggleListener(CyviZoConfirmationActivity cyviZoConfirmationActivity) {
        this.activity = cyviZoConfirmationActivity;
    }

    @Override
    public final void onClick(View view) {
        CyviZoConfirmationActivity activity = this.activity;
        ImageView arrow;
        int iconRes;
        // Only VISIBLE counts as expanded, so INVISIBLE and GONE both lead to showing the section.
        if (activity.getBinding().layoutDetailPayment.getVisibility() == View.VISIBLE) {
            LinearLayout layoutDetailPayment = activity.getBinding().layoutDetailPayment;
            ViewExtensionsKt.gone(layoutDetailPayment);
            arrow = activity.getBinding().ivArrow;
            iconRes = R.drawable.select_bawah;
        } else {
            LinearLayout layoutDetailPayment = activity.getBinding().layoutDetailPayment;
            ViewExtensionsKt.visible(layoutDetailPayment);
            arrow = activity.getBinding().ivArrow;
            iconRes = R.drawable.select_atas;
        }
        // The arrow icon is set once after the branch, so it always matches the new visibility:
        // select_bawah after collapsing and select_atas after expanding.
        arrow.setImageResource(iconRes);
    }
}
