/*
 * Wraps a form with two custom text inputs, a radio group, an agreement checkbox, a submit button
 * and a custom toolbar. The constructor stores them once so calling code can read the input and
 * the selection through the fields. getRoot returns the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class RadioFormBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final Button submitButton;
    public final CheckBox agreeCheckBox;
    public final MNCNewEditText firstInput;
    public final MNCNewEditText secondInput;
    public final MNCNewToolbar toolbar;
    public final LinearLayout contentLayout;
    public final RadioGroup optionGroup;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The subtitleLayout argument is stored as contentLayout. The two RadioButtons are not stored,
     * so callers read the choice through optionGroup, for example through its checked button ID.
     */
    public RadioFormBinding(LinearLayout rootLayout, Button submitButton, CheckBox agreeCheckBox,
            MNCNewEditText firstInput, MNCNewEditText secondInput, MNCNewToolbar toolbar, LinearLayout subtitleLayout,
            RadioButton firstOption, RadioButton secondOption, RadioGroup optionGroup) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.toolbar = toolbar;
        this.contentLayout = subtitleLayout;
        this.optionGroup = optionGroup;
    }
}
