/*
 * Click handler that expands or collapses the detail section of a ChangeDepositBinding layout and
 * swaps the arrow icon to match. The visibility of detailLayout is the only state it reads, so the
 * layout itself decides which way the next click goes.
 */
package app.deposit.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.deposito.detail.SuccessChangeDepositoActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ChangeDepositBinding;
import app.format.ViewExtensionsKt;

public final class ChangeDepositDetailToggle implements View.OnClickListener {
    /**
     * Held for the handler's whole life, and each click reads and changes its views through it.
     */
    public final ChangeDepositBinding binding;

    public ChangeDepositDetailToggle(ChangeDepositBinding changeDepositBinding) {
        this.binding = changeDepositBinding;
    }

    @Override
    public final void onClick(View view) {
        ChangeDepositBinding changeDepositBinding = this.binding;
        Intrinsics.checkNotNullParameter(changeDepositBinding, "$this_apply");
        // INVISIBLE and GONE both take the expand branch below.
        if (changeDepositBinding.detailLayout.getVisibility() == View.VISIBLE) {
            LinearLayout linearLayout = changeDepositBinding.detailLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "lyDetail");
            // The collapse and the arrow swap happen together and the method then returns, so one
            // click never runs both branches.
            ViewExtensionsKt.collapse(linearLayout);
            changeDepositBinding.arrowIcon.setImageResource(R.drawable.select_bawah);
            return;
        }
        LinearLayout linearLayout2 = changeDepositBinding.detailLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "lyDetail");
        ViewExtensionsKt.expand(linearLayout2);
        changeDepositBinding.arrowIcon.setImageResource(R.drawable.select_atas);
    }
}
