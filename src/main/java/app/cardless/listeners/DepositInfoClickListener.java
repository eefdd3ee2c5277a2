/*
 * Opens the activity's accountDialog when the deposit field is clicked, and does nothing while
 * that dialog is null.
 */
package app.cardless.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.cardlessbiller.CardLessDepositActivity;

public final class DepositInfoClickListener implements
    MNCNewEditText.EditTextClickCallback {
  public final CardLessDepositActivity activity;

  public DepositInfoClickListener(CardLessDepositActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    CardLessDepositActivity depositActivity = this.activity;
    DialogFragment accountDialog = depositActivity.accountDialog;
    if (accountDialog != null) {
      FragmentManager supportFragmentManager = depositActivity.getSupportFragmentManager();
      // The field is read a second time for the tag, and the fragment's own tag is reused when it
      // is shown; a fragment that was never given a tag passes null.
      Fragment tagSource = depositActivity.accountDialog;
      accountDialog.show(supportFragmentManager, tagSource != null ? tagSource.getTag() : null);
    }

  }
}
