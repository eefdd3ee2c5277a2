/*
 * Inflates and binds a bottom sheet layout with a title, a close icon, a recycler list and a
 * no-data message. inflate looks up each required view by id, stops at the first one missing and
 * throws. Otherwise it passes the views to the constructor, which also copies three of them into
 * second fields, so two sets of names point at the same view objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;

public final class BottomSheetRecyclerDataBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final TextView noDataMessageTextView;

    @NonNull
    public final RecyclerView stringDataRecyclerView;

    @NonNull
    public final TextView titleTextView;
    /** The same views under the names CardListSheet and CardHolderBottomSheet read. */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final RecyclerView dataRecycler;
    @NonNull
    public final ImageView closeImage;

    public BottomSheetRecyclerDataBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView closeImageView, @NonNull TextView noDataMessageTextView,
            @NonNull RecyclerView stringDataRecyclerView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.closeImageView = closeImageView;
        this.noDataMessageTextView = noDataMessageTextView;
        this.stringDataRecyclerView = stringDataRecyclerView;
        this.titleTextView = titleTextView;
        // These lines read fields assigned above. Moved earlier, they would not compile, because
        // the final fields would not yet be definitely assigned.
        this.titleText = this.titleTextView;
        this.dataRecycler = this.stringDataRecyclerView;
        this.closeImage = this.closeImageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetRecyclerDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters are not resolved against any
        // container, and the caller gets an unattached view.
        View view = inflater.inflate(R.layout.bottom_sheet_recycler_data_string, null, false);
        // id is advanced before each lookup, so the exception below names the first missing view.
        // For example, if closeImageView is found but noDataMessageTextView is not, the message
        // ends with the resource name of noDataMessageTextView.
        int id = R.id.closeImageView;
        ImageView closeImageView = view.findViewById(R.id.closeImageView);
        if (closeImageView != null) {
            id = R.id.noDataMessageTextView;
            TextView noDataMessageTextView = view.findViewById(R.id.noDataMessageTextView);
            if (noDataMessageTextView != null) {
                id = R.id.stringDataRecyclerView;
                RecyclerView stringDataRecyclerView = view.findViewById(R.id.stringDataRecyclerView);
                if (stringDataRecyclerView != null) {
                    id = R.id.titleTextView;
                    TextView titleTextView = view.findViewById(R.id.titleTextView);
                    if (titleTextView != null) {
                        // The cast assumes the layout root is a LinearLayout; any other root type
                        // throws ClassCastException here.
                        return new BottomSheetRecyclerDataBinding((LinearLayout) view, closeImageView,
                                noDataMessageTextView, stringDataRecyclerView, titleTextView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: "
                .concat(view.getResources().getResourceName(id)));
    }
}
