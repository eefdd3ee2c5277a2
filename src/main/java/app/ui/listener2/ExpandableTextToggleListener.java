/*
 * Flips a shared expanded flag on each click and passes the new state to toggleExpand, together
 * with the text view's label and its drop-down image.
 */
package app.ui.listener2;

import android.view.View;

import com.elvera.mbanking.customview.MNCExpandableTextView;

import app.format.ViewExtensionsKt;
import kotlin.jvm.internal.Ref;

public final class ExpandableTextToggleListener implements View.OnClickListener {
    /**
     * Kotlin boolean holder shared with whoever created it, so the state persists across clicks
     * and is visible outside this listener.
     */
    public final Ref.BooleanRef isVisible;
    public final MNCExpandableTextView expandableTextView;

    public ExpandableTextToggleListener(Ref.BooleanRef isVisible, MNCExpandableTextView expandableTextView) {
        this.isVisible = isVisible;
        this.expandableTextView = expandableTextView;
    }

    @Override
    public void onClick(View view) {
        boolean newVisibility = !isVisible.element;
        // Starting from false, the first click stores and applies true (expand) and the second
        // stores and applies false.
        isVisible.element = newVisibility;
        ViewExtensionsKt.toggleExpand(
                expandableTextView.binding.labelView,
                newVisibility,
                expandableTextView.binding.imgDropDown
        );
    }
}
