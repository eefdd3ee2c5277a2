package app.mutation.history;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import l.r.c.l_2;
import l.r.c.m_2;

/**
 * Shows the account sheet again when the field is clicked. If accountSheet is null, the click does
 * nothing.
 */
public final class ReloadClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final MutationHistoryFragment fragment;

    public ReloadClickListener(MutationHistoryFragment mutationHistoryFragment) {
        this.fragment = mutationHistoryFragment;
    }

    @Override // com.elvera.mbanking.customview.MNCNewEditText.OnEditTextClickListener
    public final void onClick(View view) {
        MutationHistoryFragment mutationHistoryFragment = this.fragment;
        int calendarFlag = MutationHistoryFragment.CALENDAR_FLAG;
        Intrinsics.checkNotNullParameter(mutationHistoryFragment, "this$0");
        l_2 detailFragment = mutationHistoryFragment.accountSheet;
        if (detailFragment != null) {
            FragmentManager fragmentManager = mutationHistoryFragment.C4();
            // accountSheet is read a second time and null-checked again, so a null here passes
            // null instead of failing.
            m_2 fragment = mutationHistoryFragment.accountSheet;
            detailFragment.A6(fragmentManager, fragment != null ? fragment.K : null);
        }
    }
}
