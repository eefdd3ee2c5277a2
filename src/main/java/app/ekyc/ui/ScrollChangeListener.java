/*
 * Watches the terms scroll view. Once the bottom of its content is within the visible area, it
 * makes the main terms checkbox clickable and black and attaches click listeners to the three
 * consent checkboxes. Nothing locks them again if the user scrolls back up.
 */
package app.ekyc.ui;

import android.graphics.Color;
import android.view.ViewTreeObserver;

import com.elvera.mbanking.databinding.FragmentTermsAndConditionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TermsFragment fragment;

    public ScrollChangeListener(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }

    @Override
    public final void onScrollChanged() {
        TermsFragment termsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(termsFragment, "this$0");
        FragmentTermsAndConditionBinding checkboxFormBinding = termsFragment.binding;
        Intrinsics.checkNotNull(checkboxFormBinding);
        // The end test measures only the first child of the scroll view, which serves as its
        // content container.
        if (checkboxFormBinding.scrollSK != null) {
            FragmentTermsAndConditionBinding checkboxFormBinding2 = termsFragment.binding;
            Intrinsics.checkNotNull(checkboxFormBinding2);
            int bottom = checkboxFormBinding2.scrollSK.getChildAt(0).getBottom();
            FragmentTermsAndConditionBinding checkboxFormBinding3 = termsFragment.binding;
            Intrinsics.checkNotNull(checkboxFormBinding3);
            int height = checkboxFormBinding3.scrollSK.getHeight();
            FragmentTermsAndConditionBinding checkboxFormBinding4 = termsFragment.binding;
            Intrinsics.checkNotNull(checkboxFormBinding4);
            // Unlock the checkboxes once the content has been scrolled to the bottom
            if (bottom <= checkboxFormBinding4.scrollSK.getScrollY() + height) {
                FragmentTermsAndConditionBinding checkboxFormBinding5 = termsFragment.binding;
                Intrinsics.checkNotNull(checkboxFormBinding5);
                checkboxFormBinding5.chSyarat.setClickable(true);
                FragmentTermsAndConditionBinding checkboxFormBinding6 = termsFragment.binding;
                Intrinsics.checkNotNull(checkboxFormBinding6);
                checkboxFormBinding6.chSyarat.setTextColor(Color.BLACK);
                FragmentTermsAndConditionBinding checkboxFormBinding7 = termsFragment.binding;
                Intrinsics.checkNotNull(checkboxFormBinding7);
                // This runs on every scroll event at the bottom and replaces the listeners with
                // new instances each time. The pay-terms box also gets the binding, so it can
                // reset itself.
                checkboxFormBinding7.cbMotionBankTnc.setOnClickListener(new NavigateClickListener(termsFragment));
                checkboxFormBinding7.cbMotionPayTnc.setOnClickListener(new TermsCheckClickListener(checkboxFormBinding7, termsFragment));
                checkboxFormBinding7.cbDeclareAndGuarantee.setOnClickListener(new StepClickListener(termsFragment));
            }
        }
    }
}
