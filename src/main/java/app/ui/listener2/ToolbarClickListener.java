/*
 * Routes a toolbar click to its onBackListener callback. The callback is read at click time, so
 * one set after attaching this listener is used.
 */
package app.ui.listener2;

import android.view.View;

import com.elvera.mbanking.customview.MNCBankToolbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToolbarClickListener implements View.OnClickListener {
    public final MNCBankToolbar toolbar;

    public ToolbarClickListener(MNCBankToolbar toolbar) {
        this.toolbar = toolbar;
    }

    @Override
    public void onClick(View view) {
        Function0<Unit> callback = this.toolbar.onBackListener;
        // When no back callback is set, the click does nothing.
        if (callback != null) callback.invoke();
    }
}
