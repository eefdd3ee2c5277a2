/*
 * Focus handler for the second card option: when it gains focus, it stores btnPrior2's text in the
 * owner's prior1 field and "R" in cardGroup, then enables btnSave.
 */
package app.ui.sheet;

import android.view.View;
import android.widget.Button;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.CardOptionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GroupRFocusListener implements View.OnFocusChangeListener {

    public final RegisterBinding owner;
    public final CardOptionBinding binding;

    public GroupRFocusListener(RegisterBinding owner, CardOptionBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        RegisterBinding owner = this.owner;
        CardOptionBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");

        if (hasFocus) {
            // Both card handlers write the same prior1 and cardGroup fields, so each later focus
            // event overwrites the values stored by the earlier one.
            owner.prior1 = binding.btnPrior2.getText().toString();
            owner.cardGroup = "R";
            Button button = binding.btnSave;
            Intrinsics.checkNotNullExpressionValue(button, "btnSave");
            ViewExtensionsKt.enable(button);
        }
    }
}
