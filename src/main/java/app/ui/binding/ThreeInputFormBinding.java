/*
 * Holds three custom text inputs and a submit button inside a ScrollView root, so form code can
 * read each input through its own field. All references are set once by the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;

public final class ThreeInputFormBinding implements ViewBinding {
    public final ScrollView rootLayout;
    public final Button submitButton;
    public final MNCNewEditText firstInput;
    public final MNCNewEditText secondInput;
    public final MNCNewEditText thirdInput;

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * The three inputs share a type, so argument order alone decides which one becomes firstInput,
     * secondInput and thirdInput.
     */
    public ThreeInputFormBinding(ScrollView rootLayout, Button submitButton, MNCNewEditText firstInput,
            MNCNewEditText secondInput, MNCNewEditText thirdInput) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }
}
