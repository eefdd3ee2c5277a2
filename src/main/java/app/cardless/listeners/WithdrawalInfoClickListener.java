/*
 * Opens the withdrawal activity's accountSelectionSheet when the field is clicked, and does
 * nothing while that sheet is null.
 */
package app.cardless.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.cardlessbiller.CardLessWithdrawalActivity;

public final class WithdrawalInfoClickListener implements
    MNCNewEditText.EditTextClickCallback {
  public final CardLessWithdrawalActivity activity;

  public WithdrawalInfoClickListener(CardLessWithdrawalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CardLessWithdrawalActivity withdrawalActivity = this.activity;
    DialogFragment accountSelectionSheet = withdrawalActivity.accountSelectionSheet;
    if (accountSelectionSheet != null) {
      FragmentManager supportFragmentManager = withdrawalActivity.getSupportFragmentManager();
      Fragment tagSource = withdrawalActivity.accountSelectionSheet;
      // The sheet is shown through the activity's supportFragmentManager under its own current
      // tag, which is read through a second access to the field. A sheet that was never given a
      // tag passes null.
      accountSelectionSheet.show(supportFragmentManager, tagSource != null ? tagSource.getTag() : null);
    }

  }
}
