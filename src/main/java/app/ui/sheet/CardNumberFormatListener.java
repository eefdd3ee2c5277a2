package app.ui.sheet;

import app.callback.Callback;
import app.ui.binding.HelpFormBinding;

public final class CardNumberFormatListener implements Callback {
    public final HelpFormBinding binding;

    public CardNumberFormatListener(HelpFormBinding binding) {
        this.binding = binding;
    }

    // Inserts a space after every block of four characters; longer input is cut to 16 characters first.
    @Override
    public final void run() {
        if (this.binding.messageInput.getText().length() < 16) {
            StringBuilder sb = new StringBuilder(this.binding.messageInput.getText().toString());
            // The length grows with each insert and is re-read each pass: "12345678" becomes "1234
            // 5678", and exactly four characters get no trailing space.
            for (int i = 4; i < sb.length(); i += 5) {
                sb.insert(i, " ");
            }
            this.binding.messageInput.setText(sb.toString());
        } else {
            // Sixteen or more characters are cut to the first 16, so "1234567890123456789" gives
            // "1234 5678 9012 3456".
            String cardNumber = this.binding.messageInput.getText().toString().substring(0, 16);
            StringBuilder sb = new StringBuilder(cardNumber);
            for (int i = 4; i < sb.length(); i += 5) {
                sb.insert(i, " ");
            }
            this.binding.messageInput.setText(sb.toString());
        }
        // After the text is replaced, the cursor is put back at the end.
        this.binding.messageInput.setSelection(this.binding.messageInput.getText().length());
    }
}
