/*
 * Binds a form with a toolbar, five edit fields, labels, a divider, a status text, a submit button
 * and a nested CardInfoBinding2. The constructor receives eighteen views by position and assigns
 * its fields from them, and getRoot() returns rootView, the outer LinearLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvera.mbanking.customview.MNCBankToolbar;
import com.elvera.mbanking.customview.MncBankEditText;

public final class PaymentFormBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView textStatus;
    @NonNull
    public final MncBankEditText editFirst;
    @NonNull
    public final MncBankEditText editSecond;
    @NonNull
    public final MncBankEditText editAmount;
    /**
     * contentHolder is another binding, not a view, so the views it owns are reached through its
     * own fields.
     */
    @NonNull
    public final CardInfoBinding2 contentHolder;
    @NonNull
    public final MncBankEditText editThird;
    @NonNull
    public final MncBankEditText editNote;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final MNCBankToolbar toolbar;
    @NonNull
    public final LinearLayout layoutContainer;
    @NonNull
    public final TextView labelTop;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView labelBottom;

    /**
     * Two argument names are reused with different types. The arguments editAmount and editNote
     * are TextViews, while the fields editAmount and editNote take the edit fields editAmount2 and
     * editNote2, the fourteenth and sixteenth arguments.
     */
    public PaymentFormBinding(@NonNull LinearLayout rootView,
                                @NonNull TextView labelTop,
                                @NonNull LinearLayout layoutAuto,
                                @NonNull TextView labelBottom,
                                @NonNull TextView editAmount,
                                @NonNull TextView editNote,
                                @NonNull LinearLayout inputContainer,
                                @NonNull LinearLayout layoutContainer,
                                @NonNull View divider,
                                @NonNull MncBankEditText editFirst,
                                @NonNull MncBankEditText editSecond,
                                @NonNull TextView textStatus,
                                @NonNull MncBankEditText editThird,
                                @NonNull MncBankEditText editAmount2,
                                @NonNull CardInfoBinding2 contentHolder,
                                @NonNull MncBankEditText editNote2,
                                @NonNull MNCBankToolbar toolbar,
                                @NonNull Button submitButton) {
        this.rootView = rootView;
        this.labelTop = labelTop;
        this.textStatus = textStatus;
        this.layoutContainer = layoutContainer;
        // divider is typed as a plain View, so only View methods such as setVisibility apply to it
        // without a cast.
        this.divider = divider;
        this.editFirst = editFirst;
        this.editSecond = editSecond;
        this.editAmount = editAmount2;
        this.contentHolder = contentHolder;
        this.editThird = editThird;
        this.editNote = editNote2;
        this.submitButton = submitButton;
        this.toolbar = toolbar;
        this.labelBottom = labelBottom;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
