/*
 * Exposes the icons, left column and three text views of a card layout through final fields, with
 * getRoot() returning the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

public final class SummaryCardBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout layoutLeft;
    @NonNull
    public final TextView textA;
    /**
     * imageA and imageB are both AppCompatImageView, so swapping the icon and arrow arguments
     * still compiles but binds them the wrong way round.
     */
    @NonNull
    public final AppCompatImageView imageA;
    @NonNull
    public final TextView textB;
    @NonNull
    public final TextView textC;
    @NonNull
    public final AppCompatImageView imageB;

    /**
     * imageA takes icon, imageB takes arrow and layoutLeft takes leftCol, while textA, textB and
     * textC take amount, title and date in that order, so textB holds the title view.
     */
    public SummaryCardBinding(@NonNull LinearLayout root,
                              @NonNull RelativeLayout topRow,
                              @NonNull AppCompatImageView icon,
                              @NonNull AppCompatImageView arrow,
                              @NonNull LinearLayout leftCol,
                              @NonNull LinearLayout centerCol,
                              @NonNull LinearLayout rightCol,
                              @NonNull TextView amount,
                              @NonNull TextView title,
                              @NonNull TextView date,
                              @NonNull TextView limit,
                              @NonNull View divider) {
        this.root = root;
        this.imageA = icon;
        this.imageB = arrow;
        this.layoutLeft = leftCol;
        this.textA = amount;
        this.textB = title;
        this.textC = date;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
