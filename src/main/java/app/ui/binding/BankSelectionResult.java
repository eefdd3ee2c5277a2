package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.elvera.mbanking.R;

/**
 * Binds the resident-status sheet (bottom_sheet_resident_status): the close icon, the resident and
 * non-resident rows and their check marks.
 */
public final class BankSelectionResult implements ViewBinding {
    @NonNull public final LinearLayout rootView;
    @NonNull public final ImageView imgClose;
    @NonNull public final TextView tvResident;
    @NonNull public final TextView tvNonResident;
    @NonNull public final ImageView imgCheckResident;
    @NonNull public final ImageView imgCheckNonResident;

    private BankSelectionResult(LinearLayout rootView, ImageView imgClose, TextView tvResident,
            TextView tvNonResident, ImageView imgCheckResident, ImageView imgCheckNonResident) {
        this.rootView = rootView;
        this.imgClose = imgClose;
        this.tvResident = tvResident;
        this.tvNonResident = tvNonResident;
        this.imgCheckResident = imgCheckResident;
        this.imgCheckNonResident = imgCheckNonResident;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BankSelectionResult inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.bottom_sheet_resident_status, null, false);
        return new BankSelectionResult((LinearLayout) root,
                root.findViewById(R.id.imgClose),
                root.findViewById(R.id.tv_resident),
                root.findViewById(R.id.tv_non_resident),
                root.findViewById(R.id.img_check_resident),
                root.findViewById(R.id.img_check_non_resident));
    }
}
