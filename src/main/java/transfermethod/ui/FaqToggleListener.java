/*
 * Toggles an expandable section in a ToolbarDetailBinding. Each click inverts the isVisible flag
 * and passes the new value, together with leftLayout and imageView, to toggleExpand. The flag is a
 * Ref.BooleanRef handed in by the creator, so its state survives between clicks and is shared with
 * that code.
 */
package transfermethod.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.ui.binding.ToolbarDetailBinding;
import app.format.ViewExtensionsKt;

public final class FaqToggleListener implements View.OnClickListener {
    public final Ref.BooleanRef isVisible;

    public final ToolbarDetailBinding binding;

    public FaqToggleListener(Ref.BooleanRef booleanRef, ToolbarDetailBinding toolbarDetailBinding) {
        this.isVisible = booleanRef;
        this.binding = toolbarDetailBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.BooleanRef booleanRef = this.isVisible;
        ToolbarDetailBinding toolbarDetailBinding = this.binding;
        Intrinsics.checkNotNullParameter(booleanRef, "$isVisible");
        Intrinsics.checkNotNullParameter(toolbarDetailBinding, "$this_apply");
        // The flag is written back before the views change, so a flag that starts false becomes
        // true on the first click, and toggleExpand then receives true.
        boolean expanded = !booleanRef.element;
        booleanRef.element = expanded;
        LinearLayout linearLayout = toolbarDetailBinding.leftLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llFaq1");
        AppCompatImageView appCompatImageView = toolbarDetailBinding.imageView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "imgDropDown");
        ViewExtensionsKt.toggleExpand(linearLayout, expanded, appCompatImageView);
    }
}
