package app.etb.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvera.mbanking.view.etb.ETBProcessActivity;

import app.format.ViewExtensionsKt;
import app.ui.binding.ETBProcessBinding;

import d.z.c.Intrinsics;
import d.z.c.t_2;

/**
 * Shows or hides layoutDetailPayment with btnDetailPayment as its indicator. The state is held in
 * the shared isExpanded holder.
 */
public final class ProcessDetailToggleListener implements View.OnClickListener {
    public final t_2 isExpanded;
    public final ETBProcessBinding binding;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        t_2 expandedRef = this.isExpanded;
        ETBProcessBinding eTBProcessBinding = this.binding;
        int i = ETBProcessActivity.ZERO_TRANSITION;
        Intrinsics.f(expandedRef, "$isExpanded");
        Intrinsics.f(eTBProcessBinding, "$this_apply");
        // The flag is flipped before it is read, so toggleExpandable gets the new state. For
        // example, true becomes false and false is passed.
        expandedRef.n ^= true;
        LinearLayout linearLayout = eTBProcessBinding.layoutDetailPayment;
        Intrinsics.e(linearLayout, "layoutDetailPayment");
        boolean expanded = expandedRef.n;
        ImageView imageView = eTBProcessBinding.btnDetailPayment;
        Intrinsics.e(imageView, "btnDetailPayment");
        ViewExtensionsKt.toggleExpandable(linearLayout, expanded, imageView);
    }

    public ProcessDetailToggleListener(t_2 expandedRef, ETBProcessBinding eTBProcessBinding) {
        this.isExpanded = expandedRef;
        this.binding = eTBProcessBinding;
    }
}
