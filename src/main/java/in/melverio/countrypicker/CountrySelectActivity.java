/*
 * Hosts a CountryPickerView as a screen of its own. It preselects the country passed in the
 * launching intent under "extra_selected_country". When the user picks a country, it returns that
 * country to the caller as an OK result under "result_country_data" and closes. No result of its
 * own is set unless a country is picked.
 */
package in.melverio.countrypicker;

import android.content.Intent;
import android.os.Bundle;

import com.elvera.mbanking.R;

import in.melverio.countrypicker.custom.CountryPickerView;

import androidx.appcompat.app.AppCompatActivity;

import lib.countrypicker.core.listener.CountrySelectListener;
import lib.countrypicker.core.model.CountryData;

public class CountrySelectActivity extends AppCompatActivity {

    public CountryPickerView countryPicker;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country_select);
        countryPicker = findViewById(R.id.countryPickerView);
        // The preselection is optional, but when present the extra must hold a CountryData, since
        // the cast throws ClassCastException for any other Serializable.
        if (getIntent() != null && getIntent().getSerializableExtra("extra_selected_country") != null) {
            countryPicker.setSelectedCountry(
                    (CountryData) getIntent().getSerializableExtra("extra_selected_country")
            );
        }
        // The preselection is applied before the listener is attached, so setting it cannot reach
        // this listener and close the screen.
        countryPicker.setCountrySelectListener(new CountrySelectListener() {
            @Override
            public void onCountrySelected(CountryData selectedCountry) {
                // A fresh Intent carries only the chosen country; setResult must come before
                // finish so the caller receives it.
                Intent intent = new Intent();
                intent.putExtra("result_country_data", selectedCountry);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
