/*
 * Title-text click callback on FormDeleteAccountActivity. It loads two string resources, builds an
 * InfoBottomSheet from them and shows it through the activity's support FragmentManager. It reads
 * no form field and changes no form state, so it can run at any point while the form is being
 * filled.
 */
package app.deleteaccount.ui;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.InfoBottomSheet;

public final class DeleteAccountCardInfoClickListener implements MNCNewEditText.TitleTextClickCallback {
    public DeleteAccountCardInfoClickListener(FormDeleteAccountActivity activity) {
        this.activity = activity;
    }
    public final FormDeleteAccountActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        FormDeleteAccountActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String string = this$0.getString(R.string.card_number_information);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.card_number_information)");
        String string2 = this$0.getString(R.string.deletion_card_info_detail);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.deletion_card_info_detail)");
        // The strings are passed to newInstance in this order: card_number_information first, then
        // deletion_card_info_detail.
        BaseSheetFragment infoSheet = InfoBottomSheet.Companion.newInstance(string, string2);
        FragmentManager supportFragmentManager = this$0.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        // The sheet is attached to the activity's own FragmentManager, so it belongs to this
        // activity and not to a fragment inside it.
        infoSheet.show(supportFragmentManager);
    }
}
