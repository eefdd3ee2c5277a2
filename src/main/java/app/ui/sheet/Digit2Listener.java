/*
 * Keypad button handler for PinInputSheet: each tap appends the digit "2" through appendDigit,
 * ignoring which view was clicked.
 */
package app.ui.sheet;

import android.view.View;

public final class Digit2Listener implements View.OnClickListener {
    public final PinInputSheet owner;

    @Override
    public final void onClick(View view) {
        PinInputSheet owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.appendDigit("2");
    }

    public Digit2Listener(PinInputSheet owner) {
        this.owner = owner;
    }
}
