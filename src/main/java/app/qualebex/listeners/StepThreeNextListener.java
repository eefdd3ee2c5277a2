/*
 * On a tap of step three's relation status field, shows the picker when options are already held
 * and otherwise requests that they be loaded.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepThreeCCFragment;

import app.qualebex.api.QualeBexPresenter;
import kotlin.jvm.internal.Intrinsics;

public final class StepThreeNextListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepThreeCCFragment this$0;

    public StepThreeNextListener(StepThreeCCFragment stepThreeCCFragment) {
        this.this$0 = stepThreeCCFragment;
    }

    @Override // com.elvera.mbanking.customview.MNCNewEditText.OnEditTextClickListener
    public final void onClick(View view) {
        StepThreeCCFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // With an empty statusOptions, this tap only calls loadRelations on the lazily obtained
        // value and shows nothing. The picker opens only on a tap made while statusOptions has
        // entries.
        if (this$0.statusOptions.size() == 0) {
            this$0.getAnalyticsLazy().getValue().loadRelations();
        } else {
            this$0.showRelationStatusPicker(this$0.statusOptions);
        }
    }
}
