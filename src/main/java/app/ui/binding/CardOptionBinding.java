/*
 * Keeps final references to the views of an option card layout so code can read and update them
 * directly. Views arrive through the constructor by position and are stored in public fields, and
 * getRoot() returns the LinearLayout root that was passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class CardOptionBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final RelativeLayout layoutLeft;
    @NonNull
    public final RelativeLayout layoutRight;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final Button button;
    @NonNull
    public final ImageView imageView;

    /**
     * Fields are filled by position, not by name: button takes imageTop, imageView takes
     * imageBottom, layoutLeft and layoutRight take bottomLeft and bottomRight, textFirst takes
     * labelTopLeft and textSecond takes labelBottomLeft.
     */
    public CardOptionBinding(@NonNull LinearLayout root,
                             @NonNull Button imageTop,
                             @NonNull ImageView imageBottom,
                             @NonNull RelativeLayout bottomLeft,
                             @NonNull RelativeLayout bottomRight,
                             @NonNull TextView labelLeft,
                             @NonNull TextView labelRight,
                             @NonNull TextView labelTopLeft,
                             @NonNull TextView labelBottomLeft,
                             @NonNull TextView labelTopRight,
                             @NonNull TextView labelBottomRight) {
        this.root = root;
        this.button = imageTop;
        this.imageView = imageBottom;
        this.layoutLeft = bottomLeft;
        this.layoutRight = bottomRight;
        this.textFirst = labelTopLeft;
        this.textSecond = labelBottomLeft;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
