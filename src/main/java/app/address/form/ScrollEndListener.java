/*
 * Scroll listener for the terms screen. Once the scroll view's content has been scrolled to its
 * bottom, it makes chSyarat clickable, turns both checkbox labels black and enables link handling
 * on chSyaratKP. Nothing here disables them again when the user scrolls back up.
 */
package app.address.form;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import app.ui.binding.CheckboxWebBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollEndListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TermsFragment fragment;

    public ScrollEndListener(TermsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollChanged() {
        TermsFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (fragment.getBinding().scrollSK != null) {
            boolean clickable = true;
            // The bottom of the single child is the full content height in the scroll view's
            // coordinates.
            int bottom = fragment.getBinding().scrollSK.getChildAt(0).getBottom();

            int height = fragment.getBinding().scrollSK.getHeight();
            // Enable the checkboxes once the content is scrolled to the end
            if (bottom <= height + fragment.getBinding().scrollSK.getScrollY()) {
                fragment.getBinding().chSyarat.setClickable(clickable);
                fragment.getBinding().chSyarat.setTextColor(Color.BLACK);
                fragment.getBinding().chSyaratKP.setTextColor(Color.BLACK);
                // Links inside the chSyaratKP text respond to taps only after this movement method
                // is set.
                fragment.getBinding().chSyaratKP.setMovementMethod(me.saket.bettermovementmethod.BetterLinkMovementMethod.getInstance());
            }
        }
    }
}
