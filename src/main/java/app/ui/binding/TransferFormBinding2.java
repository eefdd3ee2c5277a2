/*
 * Binds a form with a toolbar, five edit fields, one text area, a detail LinearLayout, three
 * labels and a submit button. The constructor copies the views into final fields by position, and
 * getRoot() returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;
import com.elvera.mbanking.customview.MNCTextArea;

public final class TransferFormBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout layoutDetail;
    @NonNull
    public final MNCTextArea textArea;
    @NonNull
    public final TextView labelTitle;
    @NonNull
    public final Button submitButton;
    /**
     * Five fields share the edit type, so only argument position decides which input lands in
     * editName, editAccount, editAmount, editFee or editExtra.
     */
    @NonNull
    public final MNCNewEditText editFee;
    @NonNull
    public final MNCNewEditText editExtra;
    @NonNull
    public final MNCNewEditText editName;
    @NonNull
    public final MNCNewEditText editAccount;
    @NonNull
    public final MNCNewEditText editAmount;
    @NonNull
    public final TextView labelHint;
    @NonNull
    public final TextView labelValue;

    /**
     * The edit arguments are renamed in order: editFirst to editName, editSecond to editAccount,
     * editThird to editAmount, editFourth to editFee, and editFifth, which comes after textArea,
     * to editExtra. submitButton takes the Button named labelLeft and layoutDetail takes
     * bottomContainer, while labelTitle, labelValue and labelHint take labelTopLeft,
     * labelLeftSmall and labelTopRight.
     */
    public TransferFormBinding2(@NonNull LinearLayout root,
                                @NonNull Button labelLeft,
                                @NonNull MNCNewEditText editFirst,
                                @NonNull MNCNewEditText editSecond,
                                @NonNull MNCNewEditText editThird,
                                @NonNull MNCNewEditText editFourth,
                                @NonNull MNCTextArea textArea,
                                @NonNull MNCNewEditText editFifth,
                                @NonNull LinearLayout bottomContainer,
                                @NonNull MNCNewToolbar toolbar,
                                @NonNull TextView labelTopLeft,
                                @NonNull TextView labelLeftSmall,
                                @NonNull TextView labelTopRight) {
        this.root = root;
        this.submitButton = labelLeft;
        this.editName = editFirst;
        this.editAccount = editSecond;
        this.editAmount = editThird;
        this.editFee = editFourth;
        this.textArea = textArea;
        this.editExtra = editFifth;
        this.layoutDetail = bottomContainer;
        this.labelTitle = labelTopLeft;
        this.labelValue = labelLeftSmall;
        this.labelHint = labelTopRight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
