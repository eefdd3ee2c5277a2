/*
 * Validates the credit-limit percentage each time the slider moves. The value is stored twice: as
 * formatted display text in the activity's request map, and as a whole number in its request
 * parameters. It is then checked against min and max bounds held in shared FloatRef holders.
 * Depending on the result, the range error is shown or hidden and the activity's limit-type flag
 * is set. Every path ends by asking the activity to refresh the submit button.
 */
package app.creditlimit.view;

import android.widget.RelativeLayout;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;
import com.elvera.mbanking.R;
import com.elvera.mbanking.view.increaseCreditLimit.IncreaseCreditLimitV2Activity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.text.NumberFormat;

import com.elvera.mbanking.databinding.ActivityIncreaseCreditLimitV2Binding;
import app.format.ViewExtensionsKt;

public final class LimitSliderListener implements Slider.OnChangeListener {
    public final IncreaseCreditLimitV2Activity activity;
    public final NumberFormat numberFormat;
    /**
     * The bounds are read through element on every change rather than copied, so a bound written
     * to the shared holder later takes effect on the next slider move.
     */
    public final Ref.FloatRef maxLimitValue;
    public final Ref.FloatRef minLimitValue;

    public LimitSliderListener(
            IncreaseCreditLimitV2Activity activity,
            NumberFormat numberFormat,
            Ref.FloatRef maxLimitValue,
            Ref.FloatRef minLimitValue
    ) {
        this.activity = activity;
        this.numberFormat = numberFormat;
        this.maxLimitValue = maxLimitValue;
        this.minLimitValue = minLimitValue;
    }

    @Override
    public final void onValueChange(Slider sliderObject, float value, boolean fromUser) {
        IncreaseCreditLimitV2Activity activity = this.activity;
        NumberFormat numberFormat = this.numberFormat;
        Ref.FloatRef maxLimit = this.maxLimitValue;
        Ref.FloatRef minLimit = this.minLimitValue;
        Slider slider = (Slider) sliderObject;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(maxLimit, "$maxLimitValue");
        Intrinsics.checkNotNullParameter(minLimit, "$minLimitValue");
        Intrinsics.checkNotNullParameter(slider, "<anonymous parameter 0>");

        activity.getRequestDataMap().put(
                IncreaseCreditLimitV2Activity.RequestField.REQUEST_PERCENTAGE,
                numberFormat.format(Float.valueOf(value)) + '%'
        );
        // The cast truncates toward zero: a value of 12.7 is sent as "12", while the display text
        // depends on the NumberFormat's own rounding.
        activity.getRequestParam().put("limitPercentage", String.valueOf((int) value));
        float maxValue = maxLimit.element;
        float minValue = minLimit.element;
        Intrinsics.checkNotNullExpressionValue(numberFormat, "numberFormat");
        String maxText = numberFormat.format(Float.valueOf(maxValue)) + '%';
        String minText = numberFormat.format(Float.valueOf(minValue)) + '%';
        ActivityIncreaseCreditLimitV2Binding binding = activity.getBinding();

        // Show an error when the value is outside the allowed range, unless the bound is zero
        if (value > maxValue) {
            // With a max bound of 0 no error text is written. The flag is cleared and the button
            // refreshed, and the error view keeps the visibility it already had.
            if (maxValue == 0.0f) {
                activity.setLimitTypeNeeded(false);
                activity.updateSubmitButton();
                return;
            } else {
                binding.limitErrorMessageTextView.setText(activity.getString(R.string.msg_max_increase_credit_limit, maxText));
                RelativeLayout relativeLayout = binding.limitErrorMessage;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "limitErrorMessage");
                ViewExtensionsKt.show(relativeLayout);
                activity.setLimitTypeNeeded(false);
            }
        } else if (value < minValue || value == 0.0f) {
            if (minValue == 0.0f) {
                activity.setLimitTypeNeeded(false);
                activity.updateSubmitButton();
                return;
            } else {
                binding.limitErrorMessageTextView.setText(activity.getString(R.string.msg_min_increase_credit_limit, minText));
                RelativeLayout relativeLayout = binding.limitErrorMessage;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "limitErrorMessage");
                ViewExtensionsKt.show(relativeLayout);
                activity.setLimitTypeNeeded(false);
            }
        } else {
            // Example: with min 5, max 20 and value 15, neither bound check matches, so the error
            // is hidden, the flag is set true and control falls through to the submit-button
            // refresh.
            RelativeLayout relativeLayout = binding.limitErrorMessage;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "limitErrorMessage");
            ViewExtensionsKt.hide(relativeLayout);
            activity.setLimitTypeNeeded(true);
        }
        activity.updateSubmitButton();
    }
}
