/*
 * Click callback that asks the form's view model to load purpose-of-account data in the app's
 * selected language. It sends "en" when English is selected and "id" otherwise.
 */
package app.etb.account;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.etb.ETBFormActivity;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageToggleClickListener implements MNCNewEditText.EditTextClickCallback {
    public final ETBFormActivity activity;

    @Override // com.elvera.mbanking.customview.MNCNewEditText.EditTextClickCallback
    public final void onClick(View view) {
        ETBFormActivity eTBFormActivity = this.activity;
        Intrinsics.checkNotNullParameter(eTBFormActivity, "this$0");
        Boolean isEnglish = app.util2.AppUtilsKt.isSelectedLanguageEnglish(eTBFormActivity);
        // A null result from the language check fails here rather than when it is unboxed on the
        // next line.
        Intrinsics.checkNotNullExpressionValue(isEnglish, "isSelectedLanguageEnglish(this@ETBFormActivity)");
        eTBFormActivity.getViewModel().fetchPurposeAccount(isEnglish.booleanValue() ? "en" : "id");
    }

    public LanguageToggleClickListener(ETBFormActivity eTBFormActivity) {
        this.activity = eTBFormActivity;
    }
}
