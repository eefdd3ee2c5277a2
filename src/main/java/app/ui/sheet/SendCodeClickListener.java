package app.ui.sheet;

import android.view.View;

public final class SendCodeClickListener implements View.OnClickListener {
    public final PinInputSheet sheet;

    public SendCodeClickListener(PinInputSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // Appends the single digit "7" to the PIN entry.
        this.sheet.appendDigit("7");
    }
}
