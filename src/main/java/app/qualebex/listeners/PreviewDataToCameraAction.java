/*
 * Describes the navigation action from the preview-data screen to the custom camera screen,
 * carrying three string arguments: title, information and from. The with setters fill a map and
 * return the same object, so calls can be chained. getArguments turns the map into a Bundle, and
 * getActionId names the route. equals and hashCode compare the stored values, so two actions with
 * equal arguments match.
 */
package app.qualebex.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.elvera.mbanking.R;

import java.util.HashMap;

public class PreviewDataToCameraAction implements NavDirections {
    /**
     * Holds only the keys that were set. equals treats an absent key differently from a key set to
     * null.
     */
    public final HashMap arguments;

    /**
     * The directions argument is ignored; this only delegates to the no-argument constructor.
     */
    public PreviewDataToCameraAction(PreviewDataDirections directions) {
        this();
    }

    public PreviewDataToCameraAction() {
        this.arguments = new HashMap();
    }

    /**
     * Accepts null. A null title is stored and later put into the Bundle as null, not as an empty
     * string.
     */
    public PreviewDataToCameraAction withTitle(String str) {
        this.arguments.put("title", str);
        return this;
    }

    /**
     * Unlike title and from, information rejects null with IllegalArgumentException and leaves the
     * map unchanged.
     */
    public PreviewDataToCameraAction withInformation(String str) {
        if (str != null) {
            this.arguments.put("information", str);
            return this;
        }
        throw new IllegalArgumentException("Argument \"information\" is marked as non-null but was passed a null value.");
    }

    public PreviewDataToCameraAction withFrom(String str) {
        this.arguments.put("from", str);
        return this;
    }

    @Override
    public Bundle getArguments() {
        // A fresh Bundle is built on every call, with an empty string for each key never set.
        // Example: after only withTitle("A"), the bundle holds title "A", information "" and from
        // "".
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("title")) {
            bundle.putString("title", (String) this.arguments.get("title"));
        } else {
            bundle.putString("title", "");
        }
        if (this.arguments.containsKey("information")) {
            bundle.putString("information", (String) this.arguments.get("information"));
        } else {
            bundle.putString("information", "");
        }
        if (this.arguments.containsKey("from")) {
            bundle.putString("from", (String) this.arguments.get("from"));
        } else {
            bundle.putString("from", "");
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_previewDataCCFragment_to_customCameraFragment;
    }

    /**
     * The getters read the map directly, so they return null for a key never set, even though
     * getArguments would supply an empty string for it.
     */
    public String getTitle() {
        return (String) this.arguments.get("title");
    }

    public String getInformation() {
        return (String) this.arguments.get("information");
    }

    public String getFrom() {
        return (String) this.arguments.get("from");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PreviewDataToCameraAction.class != obj.getClass()) {
            return false;
        }
        PreviewDataToCameraAction actionPreviewDataCCFragmentToCustomCameraFragment = (PreviewDataToCameraAction) obj;
        // Presence of each key is compared before its value. So an action whose title was set to
        // null differs from one that never set a title, though both getTitle calls return null.
        if (this.arguments.containsKey("title") != actionPreviewDataCCFragmentToCustomCameraFragment.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(actionPreviewDataCCFragmentToCustomCameraFragment.getTitle()) : actionPreviewDataCCFragmentToCustomCameraFragment.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("information") != actionPreviewDataCCFragmentToCustomCameraFragment.arguments.containsKey("information")) {
            return false;
        }
        if (getInformation() != null ? !getInformation().equals(actionPreviewDataCCFragmentToCustomCameraFragment.getInformation()) : actionPreviewDataCCFragmentToCustomCameraFragment.getInformation() != null) {
            return false;
        }
        if (this.arguments.containsKey("from") != actionPreviewDataCCFragmentToCustomCameraFragment.arguments.containsKey("from")) {
            return false;
        }
        return getFrom() == null ? actionPreviewDataCCFragmentToCustomCameraFragment.getFrom() == null : getFrom().equals(actionPreviewDataCCFragmentToCustomCameraFragment.getFrom());
    }

    @Override
    public int hashCode() {
        // Folds the three values with multiplier 31, with null counting as 0, then multiplies once
        // more and adds a fixed constant. Key presence is ignored here, which still keeps equal
        // actions at equal hashes.
        return (((((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getInformation() != null ? getInformation().hashCode() : 0)) * 31) + (getFrom() != null ? getFrom().hashCode() : 0)) * 31) + 2131361889;
    }

    @Override
    public String toString() {
        return "ActionPreviewDataCCFragmentToCustomCameraFragment(actionId=" + R.id.action_previewDataCCFragment_to_customCameraFragment + "){title=" + getTitle() + ", information=" + getInformation() + ", from=" + getFrom() + "}";
    }
}
