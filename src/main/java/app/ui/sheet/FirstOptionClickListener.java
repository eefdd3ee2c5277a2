/*
 * Keypad handler for PinInputSheet: each click appends the digit "1" through appendDigit, no
 * matter which view was clicked.
 */
package app.ui.sheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FirstOptionClickListener implements View.OnClickListener {

    public final PinInputSheet fragment;

    public FirstOptionClickListener(PinInputSheet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        PinInputSheet fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.appendDigit("1");
    }
}
