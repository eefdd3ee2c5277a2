/*
 * Handles a click on the toolbar's start icon by finishing the RALNEFENActivity captured at
 * construction, which closes that screen.
 */
package app.ralnefen.view;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.view.bpjstk.view.RALNEFENActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarBackListener implements MNCNewToolbar.DrawableStartClickListener {
    public final RALNEFENActivity activity;

    public ToolbarBackListener(RALNEFENActivity ralneFenActivity) {
        this.activity = ralneFenActivity;
    }

    @Override
    public final void onDrawableClicked(View view) {
        RALNEFENActivity ralneFenActivity = this.activity;
        Intrinsics.checkNotNullParameter(ralneFenActivity, "this$0");
        ralneFenActivity.finish();
    }
}
