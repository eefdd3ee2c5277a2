/*
 * Handles a click on a form field by opening the source-account sheet that the activity keeps in
 * accountSelector, using the activity's support fragment manager.
 */
package app.pdam.form.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamFormActivity;

import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.SourceAccountSheet2;

public final class PdamFormFirstSheetClickListener implements MNCNewEditText.EditTextClickCallback {
    public final PdamFormActivity activity;

    public PdamFormFirstSheetClickListener(PdamFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        PdamFormActivity formActivity = activity;
        BaseSheetFragment<?, ?> selector = formActivity.accountSelector;
        // The sheet belongs to the activity and may not be built yet; when accountSelector is null
        // the click does nothing, and the shown sheet is cast to SourceAccountSheet2.
        if (selector != null) {
            FragmentManager supportFragmentManager = formActivity.getSupportFragmentManager();
            SourceAccountSheet2 sheet = (SourceAccountSheet2) selector.show(supportFragmentManager);
        }
    }
}
