package app.ui.sheet;

import android.view.View;

public final class SendCodeClickListener implements View.OnClickListener {
    public final PinInputSheet this$0;

    public SendCodeClickListener(PinInputSheet sheet) {
        this.this$0 = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Appends the single digit "7" to the PIN entry.
        this.this$0.appendDigit("7");
    }
}
