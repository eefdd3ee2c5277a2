/*
 * Adapts a Kotlin one-argument function to an Android click listener by passing the clicked view
 * straight to it.
 */
package app.ui.listener2;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallbackClickListener implements View.OnClickListener {
    public final Function1<? super View, Unit> callback;

    public CallbackClickListener(Function1<? super View, Unit> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        Function1<? super View, Unit> callback = this.callback;
        // The Unit result is discarded because onClick returns nothing.
        callback.invoke(view);
    }
}
