/*
 * Toggles the detail section on the deposit confirmation screen. Each click either collapses or
 * expands lyDetail, depending on its current visibility, and switches the ivPeekDetail arrow icon
 * to match.
 */
package app.deposit.click;

import android.view.View;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.deposito.DepositoConfirmationActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityDepositoConfirmationBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DetailToggleClickListener implements View.OnClickListener {
    public final ActivityDepositoConfirmationBinding binding;

    public DetailToggleClickListener(ActivityDepositoConfirmationBinding depositoConfirmationBinding) {
        this.binding = depositoConfirmationBinding;
    }

    @Override
    public final void onClick(View view) {
        ActivityDepositoConfirmationBinding depositoConfirmationBinding = this.binding;
        Intrinsics.checkNotNullParameter(depositoConfirmationBinding, "$this_apply");
        // A state other than View.VISIBLE (invisible or gone) counts as closed, so a
        // click expands it.
        if (depositoConfirmationBinding.lyDetail.getVisibility() == View.VISIBLE) {
            // Visible means open, so this branch closes it.
            LinearLayout linearLayout = depositoConfirmationBinding.lyDetail;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lyDetail");
            ViewExtensionsKt.collapse(linearLayout);
            // The select_bawah icon marks the collapsed state, and the expand branch below sets
            // select_atas. The icon must change in both branches or it drifts out of step with the
            // panel.
            depositoConfirmationBinding.ivPeekDetail.setImageResource(R.drawable.select_bawah);
            return;
        }
        LinearLayout linearLayout2 = depositoConfirmationBinding.lyDetail;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "lyDetail");
        // Expanding here is what makes the panel count as open on the next click.
        ViewExtensionsKt.expand(linearLayout2);
        depositoConfirmationBinding.ivPeekDetail.setImageResource(R.drawable.select_atas);
    }
}
