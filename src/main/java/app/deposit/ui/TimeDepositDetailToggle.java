/*
 * Click handler that toggles the detail section of the time-deposit detail screen. A visible
 * detailLayout is collapsed and the arrow is set to select_bawah, and any other visibility expands
 * it and sets select_atas. The choice is read from the view on each click, so no separate open or
 * closed flag has to be kept in step with the layout.
 */
package app.deposit.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.deposito.detail.TimeDepositDetailActivity;

import kotlin.jvm.internal.Intrinsics;

import com.elvera.mbanking.databinding.ActivityTimeDepositDetailBinding;
import app.format.ViewExtensionsKt;

public final class TimeDepositDetailToggle implements View.OnClickListener {
    public final ActivityTimeDepositDetailBinding binding;

    public TimeDepositDetailToggle(ActivityTimeDepositDetailBinding activityTimeDepositDetailBinding) {
        this.binding = activityTimeDepositDetailBinding;
    }

    @Override
    public final void onClick(View view) {
        ActivityTimeDepositDetailBinding activityTimeDepositDetailBinding = this.binding;
        Intrinsics.checkNotNullParameter(activityTimeDepositDetailBinding, "$this_apply");
        // Only VISIBLE counts as open, so INVISIBLE and GONE both fall through to the expand
        // branch.
        if (activityTimeDepositDetailBinding.detailLayout.getVisibility() == View.VISIBLE) {
            LinearLayout linearLayout = activityTimeDepositDetailBinding.detailLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lyDetail");
            ViewExtensionsKt.collapse(linearLayout);
            activityTimeDepositDetailBinding.arrowIcon.setImageResource(R.drawable.select_bawah);
            return;
        }
        LinearLayout linearLayout2 = activityTimeDepositDetailBinding.detailLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "lyDetail");
        ViewExtensionsKt.expand(linearLayout2);
        activityTimeDepositDetailBinding.arrowIcon.setImageResource(R.drawable.select_atas);
    }
}
