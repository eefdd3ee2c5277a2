/*
 * Holds the views of an amount-selection form rooted in a LinearLayout. They include a material
 * Slider with start and end labels, two radio buttons and their group, several info and price
 * texts, a nested CardInfoBinding2 summary, a footer, a submit button and a toolbar. The
 * constructor receives views the caller located and keeps seventeen of them as fields, the root
 * included.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.slider.Slider;
import com.elvera.mbanking.customview.MNCBankToolbar;

public final class SliderFormBinding implements ViewBinding {
    public final Slider amountSlider;
    public final TextView amountText;
    public final TextView chooseAmountText;
    public final RadioButton firstRadio;
    public final RelativeLayout footerLayout;
    public final TextView infoText;
    public final RadioGroup optionGroup;
    public final TextView paymentText;
    public final TextView priceText;
    public final LinearLayout rootView;
    public final RadioButton secondRadio;
    public final View separatorView;
    public final TextView sliderEndText;
    public final TextView sliderStartText;
    public final Button submitButton;
    /**
     * Nested binding; the summary's own views are reached through it.
     */
    public final CardInfoBinding2 summaryBlock;
    public final MNCBankToolbar toolbar;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Twenty-one arguments arrive, and headerText, iconImage, contentLayout and maxBalanceText are
     * not stored. summaryBlock2 is a nested binding rather than a view.
     */
    public SliderFormBinding(LinearLayout rootView2, TextView headerText, ImageView iconImage, TextView amountText2, View separatorView2, LinearLayout contentLayout, MNCBankToolbar toolbar2, RelativeLayout footerLayout2, TextView paymentText2, Slider amountSlider2, TextView sliderStartText2, TextView sliderEndText2, TextView chooseAmountText2, RadioButton firstRadio2, CardInfoBinding2 summaryBlock2, TextView infoText2, Button submitButton2, RadioButton secondRadio2, TextView priceText2, RadioGroup optionGroup2, TextView maxBalanceText) {
        this.rootView = rootView2;
        this.amountText = amountText2;
        this.separatorView = separatorView2;
        this.toolbar = toolbar2;
        this.footerLayout = footerLayout2;
        this.paymentText = paymentText2;
        this.amountSlider = amountSlider2;
        this.sliderStartText = sliderStartText2;
        this.sliderEndText = sliderEndText2;
        this.chooseAmountText = chooseAmountText2;
        this.firstRadio = firstRadio2;
        this.summaryBlock = summaryBlock2;
        this.infoText = infoText2;
        this.submitButton = submitButton2;
        this.secondRadio = secondRadio2;
        this.priceText = priceText2;
        this.optionGroup = optionGroup2;
    }
}
