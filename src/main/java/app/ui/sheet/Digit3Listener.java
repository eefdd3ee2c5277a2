/*
 * Keypad button handler for PinInputSheet: each tap appends the digit "3" through appendDigit,
 * ignoring which view was clicked.
 */
package app.ui.sheet;

import android.view.View;

public final class Digit3Listener implements View.OnClickListener {
    public final PinInputSheet owner;

    @Override
    public final void onClick(View view) {
        PinInputSheet owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.appendDigit("3");
    }

    public Digit3Listener(PinInputSheet owner) {
        this.owner = owner;
    }
}
