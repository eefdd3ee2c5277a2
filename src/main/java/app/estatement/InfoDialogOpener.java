/*
 * Click handler on EStatementFragment that opens a HowOpenEStatementSheet through the host
 * activity's support fragment manager.
 */
package app.estatement;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.ui.sheet.HowOpenEStatementSheet;

public final class InfoDialogOpener implements View.OnClickListener {
    public final EStatementFragment fragment;

    public InfoDialogOpener(EStatementFragment eStatementFragment) {
        this.fragment = eStatementFragment;
    }

    @Override
    public final void onClick(View view) {
        EStatementFragment eStatementFragment = this.fragment;
        Intrinsics.checkNotNullParameter(eStatementFragment, "this$0");
        FragmentActivity activity = eStatementFragment.getActivity();
        // getActivity returns null when the fragment is not attached to an activity, and in that
        // case the click does nothing.
        if (activity != null) {
            // A new sheet is created on each click, so every tap shows its own instance.
            HowOpenEStatementSheet howOpenEStatementSheet = new HowOpenEStatementSheet();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "it.supportFragmentManager");
            Intrinsics.checkNotNullParameter(supportFragmentManager, "supportFragmentManager");
            howOpenEStatementSheet.show(supportFragmentManager, "");
        }
    }
}
