package lib.countrypicker.core.view;

import android.text.Editable;
import android.text.TextWatcher;

import in.melverio.countrypicker.custom.CountryPickerView;

/**
 * Filters the picker's list with the text typed in its search box.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final CountryPickerView picker;

    public SearchTextWatcher(CountryPickerView picker) {
        this.picker = picker;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        picker.adapter.filter(s.toString());
    }
}
