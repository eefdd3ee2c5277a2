package app.estatement;

import android.view.View;

import d.z.c.Intrinsics;

import l.r.c.FragmentActivity;
import l.r.c.FragmentManager;

import app.ui.sheet.HowOpenEStatementSheet;

/**
 * Click handler that opens a fresh HowOpenEStatementSheet over the fragment's activity on every
 * click.
 */
public final class InfoDialogOpener implements View.OnClickListener {
    public final EStatementFragment fragment;

    public InfoDialogOpener(EStatementFragment eStatementFragment) {
        this.fragment = eStatementFragment;
    }

    @Override
    public final void onClick(View view) {
        EStatementFragment eStatementFragment = this.fragment;
        int i = EStatementFragment.requestCode;
        Intrinsics.f(eStatementFragment, "this$0");
        FragmentActivity activity = eStatementFragment.A4();
        // When no FragmentActivity is returned, the click does nothing.
        if (activity != null) {
            HowOpenEStatementSheet howOpenEStatementSheet = new HowOpenEStatementSheet();
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.e(supportFragmentManager, "it.supportFragmentManager");
            Intrinsics.f(supportFragmentManager, "supportFragmentManager");
            // Passes the activity's support fragment manager and an empty string.
            howOpenEStatementSheet.B6(supportFragmentManager, "");
        }
    }
}
