/*
 * Focus handler for the first card option: when it gains focus, it copies btnPrior1's label into
 * the owner's prior1, sets cardGroup to "K" and enables btnSave. GroupRFocusListener does the same
 * with btnPrior2 and "R".
 */
package app.ui.sheet;

import android.view.View;
import android.widget.Button;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.CardOptionBinding;

import kotlin.jvm.internal.Intrinsics;

public final class GroupKFocusListener implements View.OnFocusChangeListener {

    public final RegisterBinding owner;
    public final CardOptionBinding binding;

    public GroupKFocusListener(RegisterBinding owner, CardOptionBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        RegisterBinding owner = this.owner;
        CardOptionBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");

        // Losing focus changes nothing, so the values from the last focused option stay on the
        // owner until another option gains focus.
        if (hasFocus) {
            owner.prior1 = binding.btnPrior1.getText().toString();
            owner.cardGroup = "K";
            Button button = binding.btnSave;
            Intrinsics.checkNotNullExpressionValue(button, "btnSave");
            ViewExtensionsKt.enable(button);
        }
    }
}
