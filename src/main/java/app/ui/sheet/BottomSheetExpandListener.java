/*
 * Shared show listener that opens a Material bottom sheet dialog fully expanded rather than at its
 * peek height. It looks up the dialog's internal design_bottom_sheet frame and sets that frame's
 * BottomSheetBehavior to the expanded state; any other dialog type, or a dialog without that
 * frame, is left untouched.
 */
package app.ui.sheet;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elvera.mbanking.R;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetExpandListener implements DialogInterface.OnShowListener {

    /**
     * The listener holds no fields, so this single instance can serve every dialog.
     */
    public static final BottomSheetExpandListener instance = new BottomSheetExpandListener();

    @Override
    public final void onShow(DialogInterface it) {
        FrameLayout bottomSheetInternal = null;
        BottomSheetDialog bottomSheetDialog = it instanceof BottomSheetDialog ? (BottomSheetDialog) it : null;
        
        if (bottomSheetDialog != null) {
            bottomSheetInternal = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        }
        
        if (bottomSheetInternal != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheetInternal);
            Intrinsics.checkNotNullExpressionValue(behavior, "from(it)");
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
