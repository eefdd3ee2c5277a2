/*
 * Opens the edit screen for the change type the activity has selected and passes the chosen card
 * number along. It reads the index that the radio-group listener stores, so the two mappings must
 * stay in step: 1 home address, 2 office address, 3 billing address, 4 email.
 */
package app.changedata.address;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.view.changePersonalData.ChangePersonalDataActivity;
import com.elvera.mbanking.view.changePersonalData.billingAddress.BillingAddressActivity;
import com.elvera.mbanking.view.changePersonalData.email.EmailChangePersonalDataActivity;
import com.elvera.mbanking.view.changePersonalData.homeAddress.HomeAddressActivity;
import com.elvera.mbanking.view.changePersonalData.officeAddress.OfficeAddressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AddressTypeNavigationListener implements View.OnClickListener {
    public final ChangePersonalDataActivity activity;

    public AddressTypeNavigationListener(ChangePersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Each case reads the card number at click time, not when the listener was built, and
        // every target gets it under the same extra key, "card_number_selected".
        switch (activity.getSelectedIndex()) {
            case 1:
                String homeCard = activity.getSelectedCardNumber();
                // These checks fail fast if the activity or the card number is null, before any
                // Intent is built.
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter(homeCard, "cardNumberSelected");
                intent = new Intent(activity, HomeAddressActivity.class);
                intent.putExtra("card_number_selected", homeCard);
                break;
            case 2:
                String officeCard = activity.getSelectedCardNumber();
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter(officeCard, "cardNumberSelected");
                intent = new Intent(activity, OfficeAddressActivity.class);
                intent.putExtra("card_number_selected", officeCard);
                break;
            case 3:
                String billingCard = activity.getSelectedCardNumber();
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter(billingCard, "cardNumberSelected");
                intent = new Intent(activity, BillingAddressActivity.class);
                intent.putExtra("card_number_selected", billingCard);
                break;
            case 4:
                String emailCard = activity.getSelectedCardNumber();
                Intrinsics.checkNotNullParameter(activity, "context");
                Intrinsics.checkNotNullParameter(emailCard, "cardNumberSelected");
                intent = new Intent(activity, EmailChangePersonalDataActivity.class);
                intent.putExtra("card_number_selected", emailCard);
                break;
            default:
                // Index 0, or any value outside 1 to 4, means nothing is selected, so no intent is
                // built and the click does nothing.
                intent = null;
                break;
        }

        if (intent != null) {
            activity.startActivity(intent);
        }
    }
}
