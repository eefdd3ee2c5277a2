/*
 * Binds one row of the history list. inflate() builds the row from its layout resource and looks
 * up each required child by id, throwing as soon as one is missing. When all are found, it hands
 * them to the constructor, which stores them in final fields. getRoot() then returns the
 * LinearLayout at the top of the inflated row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.mbanking.R;

/**
 * Layout binding for the history list item.
 */
public final class HistoryItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull 
    public final LinearLayout root;

    @NonNull 
    public final LinearLayout linearHistory;
    @NonNull 
    public final TextView txtTitle;
    @NonNull 
    public final TextView txtAmount;
    @NonNull 
    public final TextView txtStatus;
    @NonNull 
    public final TextView txtNoRek;
    @NonNull 
    public final TextView txtTime;
    @NonNull 
    public final View divider;
    @NonNull 
    public final AppCompatImageView imgIcon;

    /**
     * Arguments follow the same order in which inflate() looks up the ids, alphabetical by id
     * name, so a new view must be added at the matching position in both places.
     */
    public HistoryItemBinding(@NonNull LinearLayout root,
                               @NonNull View divider,
                               @NonNull AppCompatImageView imgIcon,
                               @NonNull LinearLayout linearHistory,
                               @NonNull TextView txtAmount,
                               @NonNull TextView txtBank,
                               @NonNull TextView txtNoRek,
                               @NonNull TextView txtStatus,
                               @NonNull TextView txtTime,
                               @NonNull TextView txtTitle) {
        this.root = root;
        this.linearHistory = linearHistory;
        this.txtTitle = txtTitle;
        this.txtAmount = txtAmount;
        this.txtStatus = txtStatus;
        this.txtNoRek = txtNoRek;
        this.txtTime = txtTime;
        this.divider = divider;
        this.imgIcon = imgIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates, validates and binds a history row in one call, and either returns a binding whose
     * fields are all non-null or throws.
     */
    @NonNull
    public static HistoryItemBinding inflate(@NonNull LayoutInflater inflater,
                                             @NonNull ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attachToRoot false makes inflate() return the new row itself rather than
        // parent, which the LinearLayout cast at the end needs; parent still supplies the layout
        // params.
        android.view.View view = inflater.inflate(R.layout.custom_child_list_history_body, parent, false);
        // Attaching happens before the child lookups, so if a lookup then throws, the row has
        // already been added to parent.
        if (attachToParent) parent.addView(view);
        // id is reused for each lookup so that the error message names the resource that was just
        // searched, for example the txtStatus name when only that view is absent.
        int id;
        id = R.id.divider;
        View divider = view.findViewById(id);
        if (divider == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.imgIcon;
        AppCompatImageView img = view.findViewById(id);
        if (img == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.linearHistory;
        LinearLayout linear = view.findViewById(id);
        if (linear == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.txtAmount;
        TextView amount = view.findViewById(id);
        if (amount == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // txtBank must also be present in the layout, and its absence aborts binding just like any
        // other required view.
        id = R.id.txtBank;
        TextView bank = view.findViewById(id);
        if (bank == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.txtNoRek;
        TextView noRek = view.findViewById(id);
        if (noRek == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.txtStatus;
        TextView status = view.findViewById(id);
        if (status == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.txtTime;
        TextView time = view.findViewById(id);
        if (time == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        id = R.id.txtTitle;
        TextView title = view.findViewById(id);
        if (title == null) throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        // The cast throws ClassCastException if the layout's top view is not a LinearLayout.
        return new HistoryItemBinding((LinearLayout) view, divider, img, linear, amount, bank, noRek, status, time, title);
    }
}
