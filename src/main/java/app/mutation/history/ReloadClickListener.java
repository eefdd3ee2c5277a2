/*
 * When the attached field is clicked, shows the fragment's accountSheet dialog through the child
 * fragment manager, so the sheet belongs to this fragment; the view argument is ignored.
 */
package app.mutation.history;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

public final class ReloadClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final MutationHistoryFragment fragment;

    public ReloadClickListener(MutationHistoryFragment mutationHistoryFragment) {
        this.fragment = mutationHistoryFragment;
    }

    @Override // com.elvera.mbanking.customview.MNCNewEditText.OnEditTextClickListener
    public final void onClick(View view) {
        MutationHistoryFragment mutationHistoryFragment = this.fragment;
        Intrinsics.checkNotNullParameter(mutationHistoryFragment, "this$0");
        DialogFragment detailFragment = mutationHistoryFragment.accountSheet;
        // With no sheet assigned, the click does nothing.
        if (detailFragment != null) {
            FragmentManager fragmentManager = mutationHistoryFragment.getChildFragmentManager();
            Fragment fragment = mutationHistoryFragment.accountSheet;
            // The tag is read from the sheet itself. A fragment not yet added has no tag, so the
            // first show passes null.
            detailFragment.show(fragmentManager, fragment != null ? fragment.getTag() : null);
        }
    }
}
