/*
 * Expands and collapses the terms section of MPLinkTNCActivity on each click. The expanded flag
 * lives in a Ref.BooleanRef supplied by the code that built this listener, so the state persists
 * between clicks and stays visible to that code. Each click flips the flag, shows or hides the
 * nsMPTnC scroll view, and swaps the arrow drawable at the end of the title.
 */
package app.view.calroren;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.calroren.MPLinkTNCActivity;

import com.elvera.mbanking.databinding.TermsWebBinding;
import app.format.ViewExtensionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class TncExpandClickListener implements View.OnClickListener {
    public final Ref.BooleanRef isTnCClicked;

    public final MPLinkTNCActivity activity;

    public TncExpandClickListener(Ref.BooleanRef booleanRef, MPLinkTNCActivity mPLinkTNCActivity) {
        this.isTnCClicked = booleanRef;
        this.activity = mPLinkTNCActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.BooleanRef booleanRef = this.isTnCClicked;
        MPLinkTNCActivity mPLinkTNCActivity = this.activity;
        int initialValue = MPLinkTNCActivity.INITIAL_VALUE;
        Intrinsics.checkNotNullParameter(booleanRef, "$isTnCClicked");
        Intrinsics.checkNotNullParameter(mPLinkTNCActivity, "this$0");
        // For example, starting from false, the first click stores true, makes the scroll view
        // visible and shows the up arrow. The second click restores false and shows the down
        // arrow.
        boolean expanded = !booleanRef.element;
        booleanRef.element = expanded;
        NestedScrollView nestedScrollView = ((TermsWebBinding) mPLinkTNCActivity.getBinding()).nsMPTnC;
        Intrinsics.checkNotNullExpressionValue(nestedScrollView, "binding.nsMPTnC");
        ViewExtensionsKt.setVisible(nestedScrollView, expanded);
        ((TermsWebBinding) mPLinkTNCActivity.getBinding()).mpLinkTnCTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, expanded ? R.drawable.ic_up_arrow : R.drawable.ic_down_arrow, 0);
    }
}
