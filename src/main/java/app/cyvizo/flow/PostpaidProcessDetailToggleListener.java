/*
 * Toggles the payment-detail section on the process screen. The state is tracked in the activity's
 * isDetailExpanded field rather than read from the view's visibility.
 */
package app.cyvizo.flow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.cyviZo.CyviZoProcessActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.MobilePostpaidProcessBinding;

public final class PostpaidProcessDetailToggleListener implements View.OnClickListener {
    private final CyviZoProcessActivity activity;

    public PostpaidProcessDetailToggleListener(CyviZoProcessActivity cyviZoProcessActivity) {
        this.activity = cyviZoProcessActivity;
    }

    @Override
    public final void onClick(View view) {
        CyviZoProcessActivity activity = this.activity;
        MobilePostpaidProcessBinding binding = activity.getBinding();
        ImageView arrow;
        int iconRes;
        // The flag is flipped together with the views, so it must start in agreement with the
        // layout's initial visibility. If the layout starts visible while the flag is false, the
        // first tap shows it again and only the second tap hides it.
        if (!activity.isDetailExpanded) {
            activity.isDetailExpanded = true;
            LinearLayout layoutDetailPayment = binding.layoutDetailPayment;
            ViewExtensionsKt.visible(layoutDetailPayment);
            arrow = binding.btnDetailPayment;
            iconRes = R.drawable.select_atas;
        } else {
            activity.isDetailExpanded = false;
            LinearLayout layoutDetailPayment = binding.layoutDetailPayment;
            ViewExtensionsKt.gone(layoutDetailPayment);
            arrow = binding.btnDetailPayment;
            iconRes = R.drawable.select_bawah;
        }
        // btnDetailPayment gets select_atas when expanded and select_bawah when collapsed.
        arrow.setImageResource(iconRes);
    }
}
