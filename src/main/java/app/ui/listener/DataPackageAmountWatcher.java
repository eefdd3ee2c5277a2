/*
 * Turns the submit button on, with the button background, once the amount field holds more than
 * five characters, and off, with the button_opacity background, otherwise. Only afterTextChanged
 * reacts; the other two callbacks do nothing.
 */
package app.ui.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.DataPackageDetailActivity;

public class DataPackageAmountWatcher implements TextWatcher{
    public final Button button;
    public DataPackageAmountWatcher(DataPackageDetailActivity activity, Button button){
        this.button = button;
    }
    @Override
    public void afterTextChanged(Editable s) {
        // This counts characters, not the numeric value: "10000" (5 characters) keeps the button
        // off, while "100000" (6) turns it on.
        if (s.length() > 5) {
            this.button.setEnabled(true);
            this.button.setBackgroundResource(R.drawable.button);
        } else {
            this.button.setEnabled(false);
            this.button.setBackgroundResource(R.drawable.button_opacity);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
