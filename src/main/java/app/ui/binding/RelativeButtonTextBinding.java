/*
 * Binds a relative-layout root with a button and a text view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeButtonTextBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final TextView textView;

    /**
     * seeBalanceBtn becomes button and mainTitleTv becomes textView. childTitleTv, the second
     * TextView, has no field, so argument order decides which text view is exposed.
     */
    public RelativeButtonTextBinding(@NonNull RelativeLayout rootView,
                                     @NonNull Button seeBalanceBtn, @NonNull TextView mainTitleTv, @NonNull TextView childTitleTv) {
        this.rootView = rootView;
        this.button = seeBalanceBtn;
        this.textView = mainTitleTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
