/*
 * Runnable that ends the success state on the process screen. It fades out llSuccess, has the
 * activity update its status views, and then plays checklistLottie. The binding is fetched from
 * the activity on each access, so it acts on whatever binding is current when it runs.
 */
package app.etb.account;

import android.widget.LinearLayout;

import com.elvera.mbanking.view.etb.ETBProcessActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ActivityEtbProcessBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ProcessSuccessRunnable implements Runnable {
    public final ETBProcessActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        ETBProcessActivity eTBProcessActivity = this.activity;
        Intrinsics.checkNotNullParameter(eTBProcessActivity, "this$0");
        // The cast assumes the activity's binding is ActivityEtbProcessBinding; any other type
        // fails with ClassCastException.
        LinearLayout linearLayout = ((ActivityEtbProcessBinding) eTBProcessActivity.getBinding()).llSuccess;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llSuccess");
        ViewExtensionsKt.fadeOut(linearLayout);
        eTBProcessActivity.updateStatusViews();
        ((ActivityEtbProcessBinding) eTBProcessActivity.getBinding()).checklistLottie.playAnimation();
    }

    public ProcessSuccessRunnable(ETBProcessActivity eTBProcessActivity) {
        this.activity = eTBProcessActivity;
    }
}
