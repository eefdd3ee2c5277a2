/*
 * Takes the amount that the nominal input sheet reports on its next click, stores it in the held
 * intent as the "trx_amt" extra, and starts that intent from the host's activity.
 */
package app.ui.listener;

import android.content.Intent;

import java.util.Objects;

import app.ui.sheet.NominalInputSheet;

public final class AmountIntentForwarder implements NominalInputSheet.NominalNextListener {
    public final Intent intent;
    public final VaFormCallback host;

    public AmountIntentForwarder(VaFormCallback host, Intent in) {
        this.host = host;
        this.intent = in;
    }

    @Override
    public final void onNextClick(String amount) {
        VaFormCallback callback = this.host;
        Intent intent = this.intent;
        // The host is checked before the intent is changed, so a null host throws and leaves the
        // intent as it was. Each click overwrites the same extra.
        Objects.requireNonNull(callback);
        intent.putExtra("trx_amt", amount);
        callback.activity.startActivity(intent);
    }
}
