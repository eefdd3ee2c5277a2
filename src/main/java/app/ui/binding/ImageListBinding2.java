/*
 * Keeps typed references to a layout with a title, two buttons, a RecyclerView and a text view
 * that can show images, all set once in the constructor. getRoot() returns the LinearLayout root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.customview.TextViewWithImages;

/**
 * Layout binding for image list.
 */
public final class ImageListBinding2 implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final TextViewWithImages textWithImages;
    @NonNull
    public final Button buttonSecond;
    @NonNull
    public final RecyclerView list;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final Button button;

    /**
     * Fields are filled by position: button from labelLeft, buttonSecond from labelLeftSmall, list
     * from container and textTitle from the TextView argument buttonRight.
     */
    public ImageListBinding2(@NonNull LinearLayout root,
                                @NonNull Button labelLeft,
                                @NonNull Button labelLeftSmall,
                                @NonNull RecyclerView container,
                                @NonNull TextView buttonRight,
                                @NonNull TextViewWithImages textWithImages) {
        this.root = root;
        this.button = labelLeft;
        this.buttonSecond = labelLeftSmall;
        this.list = container;
        this.textTitle = buttonRight;
        this.textWithImages = textWithImages;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
