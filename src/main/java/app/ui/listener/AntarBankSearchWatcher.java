/*
 * Live-filters the activity's bank list adapter with the search field's full text after each
 * change; the two earlier TextWatcher callbacks do nothing.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.elvera.mbanking.activity.TransferAntarBankActivity;

public class AntarBankSearchWatcher implements TextWatcher {

    public final TransferAntarBankActivity activity;
    public final EditText editText;

    public AntarBankSearchWatcher(TransferAntarBankActivity appContext, EditText editTextCtx) {
        activity = appContext;
        editText = editTextCtx;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // While the adapter is still null, for example before the bank list has loaded, typed text
        // filters nothing.
        if (activity.bankAdapter != null)
            activity.bankAdapter.getFilter().filter(editText.getText().toString());
    }
}
