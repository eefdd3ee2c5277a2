/*
 * Scroll listener for the terms screen that unlocks the agreement checkbox once the user reaches
 * the end of the scroll view. The checkbox becomes clickable, its text turns black, and its links
 * become tappable. Nothing here locks it again, so scrolling back up leaves it enabled.
 */
package app.etb.account;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.elvera.mbanking.view.etb.ETBTermsAndConditionsActivity;

import com.elvera.mbanking.databinding.WebViewScreenBinding;
import app.ui.listener.BaseViewBindingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TermsScrollListener implements ViewTreeObserver.OnScrollChangedListener {
    public final ETBTermsAndConditionsActivity activity;

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        BaseViewBindingActivity baseViewBindingActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseViewBindingActivity, "this$0");
        if (((WebViewScreenBinding) baseViewBindingActivity.getBinding()).scrollView != null) {
            // This is the bottom edge of the scroll view's first child, so the scroll view must
            // have at least one child.
            int bottom = ((WebViewScreenBinding) baseViewBindingActivity.getBinding()).scrollView.getChildAt(0).getBottom();
            // Example: content bottom 2000 and view height 800. At scrollY 1200 the test 2000 <=
            // 2000 passes; at 1199 it fails.
            int height = ((WebViewScreenBinding) baseViewBindingActivity.getBinding()).scrollView.getHeight();
            // enable the agreement once the content is scrolled to the end
            if (bottom <= ((WebViewScreenBinding) baseViewBindingActivity.getBinding()).scrollView.getScrollY() + height) {
                ((WebViewScreenBinding) baseViewBindingActivity.getBinding()).agreeCheckBox.setClickable(true);
                ((WebViewScreenBinding) baseViewBindingActivity.getBinding()).agreeCheckBox.setTextColor(Color.BLACK);
                ((WebViewScreenBinding) baseViewBindingActivity.getBinding()).agreeCheckBox.setMovementMethod(me.saket.bettermovementmethod.BetterLinkMovementMethod.getInstance());
            }
        }
    }

    public TermsScrollListener(ETBTermsAndConditionsActivity eTBTermsAndConditionsActivity) {
        this.activity = eTBTermsAndConditionsActivity;
    }
}
