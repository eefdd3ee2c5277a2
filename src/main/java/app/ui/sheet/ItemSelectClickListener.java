/*
 * Reports one phone number row's value to PhoneNumberSheet's listener through onPhoneNumberChosen
 * when tapped; this handler does not dismiss the sheet itself.
 */
package app.ui.sheet;

import android.view.View;

public final class ItemSelectClickListener implements View.OnClickListener {
    public final PhoneNumberSheet owner;
    public final String value;

    @Override
    public final void onClick(View view) {
        PhoneNumberSheet owner = this.owner;
        String value = this.value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "$data");
        owner.getListener().onPhoneNumberChosen(value);
    }

    public ItemSelectClickListener(PhoneNumberSheet owner, String value) {
        this.owner = owner;
        this.value = value;
    }
}
