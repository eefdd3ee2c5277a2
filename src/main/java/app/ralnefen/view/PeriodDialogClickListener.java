/*
 * Click handler for an edit field on the RALNEFENActivity screen that reopens the source account
 * sheet held by the activity. The sheet must be created and stored on the activity first; while
 * that field is null, clicks do nothing.
 */
package app.ralnefen.view;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.bpjstk.view.RALNEFENActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.SourceAccountSheet2;

public final class PeriodDialogClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final RALNEFENActivity activity;

    public PeriodDialogClickListener(RALNEFENActivity ralneFenActivity) {
        this.activity = ralneFenActivity;
    }

    @Override
    public final void onClick(View view) {
        RALNEFENActivity ralneFenActivity = this.activity;
        Intrinsics.checkNotNullParameter(ralneFenActivity, "this$0");
        BaseSheetFragment baseSheetFragment = ralneFenActivity.sourceAccountSheet;
        if (baseSheetFragment != null) {
            FragmentManager supportFragmentManager = ralneFenActivity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // The cast assumes the stored sheet is a SourceAccountSheet2; the returned sheet is
            // not kept anywhere.
            SourceAccountSheet2 show = (SourceAccountSheet2) baseSheetFragment.show(supportFragmentManager);
        }
    }
}
