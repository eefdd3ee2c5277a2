package app.ekyc.ui;

import android.view.ViewTreeObserver;

import app.ui.binding.CheckboxFormBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Unlocks the terms checkboxes once the content has been scrolled to its end.
 */
public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final TermsFragment fragment;

    public ScrollChangeListener(TermsFragment termsFragment) {
        this.fragment = termsFragment;
    }

    @Override
    public final void onScrollChanged() {
        TermsFragment termsFragment = this.fragment;
        int requestCode = TermsFragment.REQUEST_CODE;
        Intrinsics.checkNotNullParameter(termsFragment, "this$0");
        CheckboxFormBinding checkboxFormBinding = termsFragment.binding;
        Intrinsics.checkNotNull(checkboxFormBinding);
        if (checkboxFormBinding.scrollView != null) {
            CheckboxFormBinding checkboxFormBinding2 = termsFragment.binding;
            Intrinsics.checkNotNull(checkboxFormBinding2);
            // The bottom of the scroll view's first child marks the end of the whole content.
            int bottom = checkboxFormBinding2.scrollView.getChildAt(0).getBottom();
            CheckboxFormBinding checkboxFormBinding3 = termsFragment.binding;
            Intrinsics.checkNotNull(checkboxFormBinding3);
            // The end counts as reached when content bottom is at most scrollY plus visible
            // height. For example, bottom 2000, height 800 and scrollY 1200 meets it.
            int height = checkboxFormBinding3.scrollView.getHeight();
            CheckboxFormBinding checkboxFormBinding4 = termsFragment.binding;
            Intrinsics.checkNotNull(checkboxFormBinding4);
            // Unlock the checkboxes once the content has been scrolled to the bottom
            if (bottom <= checkboxFormBinding4.scrollView.getScrollY() + height) {
                CheckboxFormBinding checkboxFormBinding5 = termsFragment.binding;
                Intrinsics.checkNotNull(checkboxFormBinding5);
                checkboxFormBinding5.checkFourth.setClickable(true);
                CheckboxFormBinding checkboxFormBinding6 = termsFragment.binding;
                Intrinsics.checkNotNull(checkboxFormBinding6);
                // -16777216 is opaque black.
                checkboxFormBinding6.checkFourth.setTextColor(-16777216);
                CheckboxFormBinding checkboxFormBinding7 = termsFragment.binding;
                Intrinsics.checkNotNull(checkboxFormBinding7);
                // Every scroll event at the end runs this again, attaching new listener instances
                // that replace the earlier ones.
                checkboxFormBinding7.checkSecond.setOnClickListener(new NavigateClickListener(termsFragment));
                checkboxFormBinding7.checkThird.setOnClickListener(new TermsCheckClickListener(checkboxFormBinding7, termsFragment));
                checkboxFormBinding7.checkFirst.setOnClickListener(new StepClickListener(termsFragment));
            }
        }
    }
}
