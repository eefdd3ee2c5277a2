package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * Layout binding for a simple label row.
 */
public final class LabelRowBinding implements androidx.viewbinding.ViewBinding {
    @NonNull 
    public final LinearLayout root;

    @NonNull 
    public final TextView textLabel;

    /**
     * Both arguments are kept as given, and getRoot() returns the LinearLayout root.
     */
    public LabelRowBinding(@NonNull LinearLayout root, @NonNull TextView textLabel) {
        this.root = root;
        this.textLabel = textLabel;
    }

    @Override
    @NonNull 
    public View getRoot() { 
        return root; 
    }
}
