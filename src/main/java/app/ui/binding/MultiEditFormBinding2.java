/*
 * Binds a form screen with a toolbar, three edit fields, three labels, an icon, a body
 * LinearLayout and a button. Each view it stores arrives through the constructor and is kept in a
 * final public field. getRoot() returns the RelativeLayout root, so the whole form attaches as one
 * view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.customview.MNCNewToolbar;

/**
 * Layout binding for triple edit form.
 */
public final class MultiEditFormBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final TextView textA;
    @NonNull
    public final Button button;
    @NonNull
    public final MNCNewEditText editA;
    @NonNull
    public final MNCNewToolbar toolbar;
    @NonNull
    public final LinearLayout layoutBody;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final TextView textB;
    @NonNull
    public final MNCNewEditText editB;
    @NonNull
    public final MNCNewEditText editC;
    @NonNull
    public final TextView textC;

    /**
     * Stored arguments share their field names, so editA, editB and editC map straight across, as
     * do textA, textB and textC. The argument order differs from the field order, with the edit
     * fields near the start and the texts near the end.
     */
    public MultiEditFormBinding2(@NonNull RelativeLayout root,
                                 @NonNull Button button,
                                 @NonNull MNCNewEditText editA,
                                 @NonNull MNCNewEditText editB,
                                 @NonNull MNCNewEditText editC,
                                 @NonNull AppCompatImageView imageIcon,
                                 @NonNull LinearLayout layoutBody,
                                 @NonNull RelativeLayout hiddenLayout,
                                 @NonNull MNCNewToolbar toolbar,
                                 @NonNull TextView textA,
                                 @NonNull TextView textB,
                                 @NonNull TextView textC,
                                 @NonNull TextView label1,
                                 @NonNull TextView label2) {
        this.root = root;
        this.button = button;
        this.editA = editA;
        this.editB = editB;
        this.editC = editC;
        this.imageIcon = imageIcon;
        this.layoutBody = layoutBody;
        this.toolbar = toolbar;
        this.textA = textA;
        this.textB = textB;
        this.textC = textC;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
