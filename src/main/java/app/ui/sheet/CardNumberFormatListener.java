package app.ui.sheet;

import app.callback.Callback;
import app.ui.binding.HelpFormBinding;

public final class CardNumberFormatListener implements Callback {
    public final HelpFormBinding $this_apply;

    public CardNumberFormatListener(HelpFormBinding binding) {
        this.$this_apply = binding;
    }

    // Inserts a space after every block of four characters; longer input is cut to 16 characters first.
    @Override
    public final void run() {
        if (this.$this_apply.messageInput.getText().length() < 16) {
            StringBuilder sb = new StringBuilder(this.$this_apply.messageInput.getText().toString());
            // The length grows with each insert and is re-read each pass: "12345678" becomes "1234
            // 5678", and exactly four characters get no trailing space.
            for (int i = 4; i < sb.length(); i += 5) {
                sb.insert(i, " ");
            }
            this.$this_apply.messageInput.setText(sb.toString());
        } else {
            // Sixteen or more characters are cut to the first 16, so "1234567890123456789" gives
            // "1234 5678 9012 3456".
            String cardNumber = this.$this_apply.messageInput.getText().toString().substring(0, 16);
            StringBuilder sb = new StringBuilder(cardNumber);
            for (int i = 4; i < sb.length(); i += 5) {
                sb.insert(i, " ");
            }
            this.$this_apply.messageInput.setText(sb.toString());
        }
        // After the text is replaced, the cursor is put back at the end.
        this.$this_apply.messageInput.setSelection(this.$this_apply.messageInput.getText().length());
    }
}
