/*
 * Focus listener that restyles the layoutThird box and the divider on FormDeleteAccountActivity.
 * It only acts while relativeLayout is GONE. Gaining focus sets the yellow rounded outline and a
 * brownish-orange divider. Losing focus sets the gray border and a cool grey divider. While
 * relativeLayout is VISIBLE or INVISIBLE, focus changes leave both views as they are.
 */
package app.deleteaccount.ui;

import android.view.View;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity;

import app.ui.listener.BindingActivity;
import com.elvera.mbanking.databinding.FormFullBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountFocusChangeListener implements android.view.View.OnFocusChangeListener {
    public DeleteAccountFocusChangeListener(FormDeleteAccountActivity activity) {
        this.activity = activity;
    }
    public final FormDeleteAccountActivity activity;

    @Override
    public final void onFocusChange(android.view.View view, boolean hasFocus) {
        // Both branches only choose the divider view and its color, so one setBackground call
        // after them applies either choice.
        View bind;
        int color;
        BindingActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (((FormFullBinding) this$0.getBinding()).relativeLayout.getVisibility() == View.GONE) {
            LinearLayout linearLayout = ((FormFullBinding) this$0.getBinding()).layoutThird;
            if (hasFocus) {
                linearLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(this$0, R.drawable.background_rounded_yellow_no_fill));
                bind = ((FormFullBinding) this$0.getBinding()).divider;
                color = R.color.colorBrownishOrange2;
            } else {
                linearLayout.setBackground(androidx.core.content.ContextCompat.getDrawable(this$0, R.drawable.bg_border_gray_input));
                bind = ((FormFullBinding) this$0.getBinding()).divider;
                color = R.color.colorCoolGrey50;
            }
            // ContextCompat.getDrawable on a color resource returns a ColorDrawable. That is how a
            // plain color becomes the divider's background here.
            bind.setBackground(androidx.core.content.ContextCompat.getDrawable(this$0, color));
        }
    }
}
