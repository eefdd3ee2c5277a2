/*
 * Filters characters typed into the transfer message field and refreshes the activity's length
 * counter on each edit. The first character of an empty field must be a letter or digit, and each
 * later one must match the regex string resource. The filter runs on every insertion, so the
 * counter text is rewritten on each keystroke and paste.
 */
package app.ui.listener;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.TransferAntarBankActivity;

import java.util.Objects;

public final class AntarBankMessageFilter implements InputFilter {

    public final TransferAntarBankActivity activity;

    public AntarBankMessageFilter(TransferAntarBankActivity appContext) {
        this.activity = appContext;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Objects.requireNonNull(this.activity);
        StringBuilder sb = new StringBuilder();

        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean valid = false;
            // The letter-or-digit rule applies only when this character opens the field: the loop
            // index is 0, which needs start 0, and the insert point is the field start.
            if (i == 0 && dstart == 0) {
                valid = Character.isLetterOrDigit(c);
            } else {
                // The regex resource is read and compiled again for each character and tested
                // against that one character alone.
                valid = Character.toString(c).matches(this.activity.getString(R.string.message_regex));
            }
            if (valid) {
                sb.append(c);
            }
        }

        // Capped display: an 18-character field plus a 3-character insert gives 21, which is over
        // 20, so the counter shows 20.
        int messageLength = source.length() + dest.length();
        if (messageLength > 20) {
            this.activity.txtCounter.setText(this.activity.getString(R.string.message_length_placeholder, new Object[]{20}));
        } else {
            TextView counterView = this.activity.txtCounter;
            String counterText = this.activity.getString(R.string.message_length_placeholder, new Object[]{source.length() + dest.length()});
            counterView.setText(counterText);
        }

        String filtered = sb.toString();
        // Under the InputFilter contract, null keeps the input as typed, and the string replaces
        // it when any character was dropped.
        boolean unchanged = sb.length() == end - start;
        return unchanged ? null : filtered;
    }
}
