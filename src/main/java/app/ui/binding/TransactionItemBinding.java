/*
 * Holds the views of one row: an icon, a column LinearLayout and five text views. Each is stored
 * in a final field, and getRoot() returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * All five text fields are TextViews, so mixing up their argument order still compiles and only
 * shows up as the wrong text on screen.
 */
public final class TransactionItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout layoutRow;
    @NonNull
    public final TextView textStatus;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textAmount;
    @NonNull
    public final TextView textSubtitle;
    @NonNull
    public final TextView textDate;
    @NonNull
    public final AppCompatImageView imageIcon;

    /**
     * Mapping is by position: imageIcon from imageCircle, layoutRow from columnRight, textTitle
     * from textRight, textSubtitle from textLeft, textAmount from textLeftSmall, textDate from
     * textRightSmall and textStatus from textBottomLeft.
     */
    public TransactionItemBinding(@NonNull LinearLayout root,
                                  @NonNull AppCompatImageView imageCircle,
                                  @NonNull LinearLayout columnRight,
                                  @NonNull TextView textRight,
                                  @NonNull TextView textLeft,
                                  @NonNull TextView textLeftSmall,
                                  @NonNull TextView textRightSmall,
                                  @NonNull TextView textBottomLeft) {
        this.root = root;
        this.imageIcon = imageCircle;
        this.layoutRow = columnRight;
        this.textTitle = textRight;
        this.textSubtitle = textLeft;
        this.textAmount = textLeftSmall;
        this.textDate = textRightSmall;
        this.textStatus = textBottomLeft;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
