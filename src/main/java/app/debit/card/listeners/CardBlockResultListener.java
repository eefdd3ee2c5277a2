/*
 * Handles the result from the block/unblock card screen and shows a matching confirmation dialog.
 * Result code 1001 selects the blocked texts and icon, 1002 selects the unblocked ones, and any
 * other code shows nothing. The title and subtitle come from the returned intent's extras when
 * present, otherwise from the activity's string resources.
 */
package app.debit.card.listeners;

import android.content.Intent;

import com.elvera.mbanking.R;
import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity;

public final class CardBlockResultListener implements androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult> {
    public final MyCardActivity cardActivity;

    public CardBlockResultListener(MyCardActivity myCardActivity) {
        this.cardActivity = myCardActivity;
    }

    @Override
    public final void onActivityResult(androidx.activity.result.ActivityResult obj) {
        String title;
        String subtitle;
        int iconRes;
        MyCardActivity myCardActivity = this.cardActivity;
        androidx.activity.result.ActivityResult activityResult = obj;
        Intent intent = activityResult.getData();
        int resultCode = activityResult.getResultCode();
        // A result code other than 1001 or 1002, such as a cancel, returns before any dialog is
        // built.
        if (resultCode != 1001) {
            if (resultCode != 1002) {
                return;
            }
            // Each extra falls back on its own. An intent with a title extra but no subtitle extra
            // shows the returned title with the default unblock subtitle.
            if (intent == null || (title = intent.getStringExtra("extra_block_unblock_title")) == null) {
                title = myCardActivity.getString(R.string.unblock_success);
            }
            if (intent == null || (subtitle = intent.getStringExtra("extra_block_unblock_sub_title")) == null) {
                subtitle = myCardActivity.getString(R.string.unblock_success_subtitle);
            }
            iconRes = R.drawable.ic_unblock_card_confirmation;
        } else {
            if (intent == null || (title = intent.getStringExtra("extra_block_unblock_title")) == null) {
                title = myCardActivity.getString(R.string.card_blocked);
            }
            if (intent == null || (subtitle = intent.getStringExtra("extra_block_unblock_sub_title")) == null) {
                subtitle = myCardActivity.getString(R.string.card_blocked_subtitle);
            }
            iconRes = R.drawable.ic_block_card_confirmation;
        }
        // The button is always the OK label; only the texts and iconRes differ between the two
        // outcomes.
        myCardActivity.showResultDialog(title, subtitle, R.string.ok, iconRes);
    }
}
