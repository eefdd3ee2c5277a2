/*
 * Keeps the top-up confirmation's amount field formatted. After every edit it replaces the field's
 * text with the result of AppHelper.formatIdr, or with "0" once the field is cleared, and then
 * moves the cursor to the end.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;

import com.elvera.mbanking.activity.TopupKonfirmasi;

import app.util.AppUtils;
import app.util3.AppHelper;

public class AmountFormatTextWatcher implements TextWatcher {
    public final TopupKonfirmasi konfirmasi;

    public AmountFormatTextWatcher(TopupKonfirmasi konfirmasi) { this.konfirmasi = konfirmasi; }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {}
    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() == 0) {
            // The watcher detaches itself before calling setText so that its own rewrite does not
            // trigger afterTextChanged again. The same applies in the else branch.
            konfirmasi.nominalInput.removeTextChangedListener(this);
            konfirmasi.nominalInput.setText("0");
        } else {
            konfirmasi.nominalInput.removeTextChangedListener(this);
            String formatted = AppHelper.formatIdr(konfirmasi.nominalInput.getText().toString());
            konfirmasi.nominalInput.setText(formatted);
        }
        AppUtils.moveCursorToEnd(konfirmasi.nominalInput);
        // Reattaching last means only the user's next edit triggers formatting again.
        konfirmasi.nominalInput.addTextChangedListener(this);
    }
}
