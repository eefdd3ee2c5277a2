/*
 * Toggles the detail section on the deposit success screen. Each click collapses lyDetail if it is
 * visible and expands it otherwise, setting the ivPeek icon to match the new state.
 */
package app.deposit.click;

import android.view.View;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.deposito.SuccessDepositActivity;

import app.format.ViewExtensionsKt;
import app.ui.binding.SuccessDepositBinding;
import kotlin.jvm.internal.Intrinsics;

public final class SuccessDetailClickListener implements View.OnClickListener {
    public final SuccessDepositBinding binding;

    public SuccessDetailClickListener(SuccessDepositBinding successDepositBinding) {
        this.binding = successDepositBinding;
    }

    @Override
    public final void onClick(View view) {
        SuccessDepositBinding successDepositBinding = this.binding;
        Intrinsics.checkNotNullParameter(successDepositBinding, "$this_apply");
        // A state other than View.VISIBLE (invisible or gone) counts as closed, so a
        // click expands it.
        if (successDepositBinding.lyDetail.getVisibility() == View.VISIBLE) {
            // Visible means open, so this click closes it.
            LinearLayout linearLayout = successDepositBinding.lyDetail;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lyDetail");
            ViewExtensionsKt.collapse(linearLayout);
            // select_bawah shows the closed state, and select_atas below shows the open one. Each
            // branch sets its own icon so the arrow always matches the panel.
            successDepositBinding.ivPeek.setImageResource(R.drawable.select_bawah);
            return;
        }
        LinearLayout linearLayout2 = successDepositBinding.lyDetail;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "lyDetail");
        // Expanding makes lyDetail visible, so the next click takes the collapse branch.
        ViewExtensionsKt.expand(linearLayout2);
        successDepositBinding.ivPeek.setImageResource(R.drawable.select_atas);
    }
}
