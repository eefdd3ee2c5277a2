/*
 * References the views of a toolbar-topped edit form rooted in a ConstraintLayout: a custom input
 * field, a description text and a submit button. The caller supplies every view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

public final class NewEditFormBinding implements ViewBinding {
    public final TextView descriptionText;
    public final MNCNewEditText emailInput;
    public final ConstraintLayout rootView;
    public final Button submitButton;
    public final MNCNewToolbar toolbar;

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * Of the three text views passed, only the sixth argument, emailText, is stored, as
     * descriptionText.
     */
    public NewEditFormBinding(ConstraintLayout rootView2, MNCNewToolbar toolbar2, Button submitButton2, MNCNewEditText emailInput2, TextView emailLabel, TextView emailText, TextView emailSubtitle2) {
        this.rootView = rootView2;
        this.descriptionText = emailText;
        this.emailInput = emailInput2;
        this.submitButton = submitButton2;
        this.toolbar = toolbar2;
    }
}
