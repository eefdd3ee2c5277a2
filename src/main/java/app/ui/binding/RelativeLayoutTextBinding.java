/*
 * Binds a relative-layout root that holds a second relative layout and a text view, keeping all
 * three as fields. rootView and relativeLayout share a type, so passing them in the wrong order
 * compiles but makes getRoot return the inner layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeLayoutTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout relativeLayout;

    @NonNull
    public final TextView textView;

    public RelativeLayoutTextBinding(@NonNull RelativeLayout rootView,
                                     @NonNull RelativeLayout relativeLayout, @NonNull TextView textView) {
        this.rootView = rootView;
        this.relativeLayout = relativeLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
