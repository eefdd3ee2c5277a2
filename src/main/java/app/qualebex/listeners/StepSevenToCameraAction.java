/*
 * Describes the navigation action from the step seven screen to the custom camera screen, carrying
 * title, information and from as strings. Chained with calls store values in a map. getArguments
 * copies them into a new Bundle, using an empty string for any key never set. getActionId gives
 * the route, and equals and hashCode compare the stored values.
 */
package app.qualebex.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.elvera.mbanking.R;

import java.util.HashMap;

public class StepSevenToCameraAction implements NavDirections {
    /**
     * Contains only keys that have been set; equals tells an absent key from one set to null.
     */
    public final HashMap arguments;

    /**
     * The directions value is not used; construction is passed straight to the no-argument
     * constructor.
     */
    public StepSevenToCameraAction(StepSevenDirections directions) {
        this();
    }

    public StepSevenToCameraAction() {
        this.arguments = new HashMap();
    }

    /**
     * A null title is accepted and ends up in the Bundle as null rather than as an empty string.
     */
    public StepSevenToCameraAction withTitle(String str) {
        this.arguments.put("title", str);
        return this;
    }

    /**
     * Only information refuses null, throwing IllegalArgumentException without touching the map.
     */
    public StepSevenToCameraAction withInformation(String str) {
        if (str != null) {
            this.arguments.put("information", str);
            return this;
        }
        throw new IllegalArgumentException("Argument \"information\" is marked as non-null but was passed a null value.");
    }

    public StepSevenToCameraAction withFrom(String str) {
        this.arguments.put("from", str);
        return this;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        // Example: after withInformation("i") and withFrom(null), the bundle holds title "",
        // information "i" and from null.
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

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_stepSevenCCFragment_to_customCameraFragment;
    }

    /**
     * These read the map as is and return null for an unset key, not the empty string that
     * getArguments would substitute.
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
        if (obj == null || StepSevenToCameraAction.class != obj.getClass()) {
            return false;
        }
        StepSevenToCameraAction actionStepSevenCCFragmentToCustomCameraFragment = (StepSevenToCameraAction) obj;
        // A title set to null and a title never set both read as null, but this presence check
        // keeps such actions unequal.
        if (this.arguments.containsKey("title") != actionStepSevenCCFragmentToCustomCameraFragment.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(actionStepSevenCCFragmentToCustomCameraFragment.getTitle()) : actionStepSevenCCFragmentToCustomCameraFragment.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("information") != actionStepSevenCCFragmentToCustomCameraFragment.arguments.containsKey("information")) {
            return false;
        }
        if (getInformation() != null ? !getInformation().equals(actionStepSevenCCFragmentToCustomCameraFragment.getInformation()) : actionStepSevenCCFragmentToCustomCameraFragment.getInformation() != null) {
            return false;
        }
        if (this.arguments.containsKey("from") != actionStepSevenCCFragmentToCustomCameraFragment.arguments.containsKey("from")) {
            return false;
        }
        return getFrom() == null ? actionStepSevenCCFragmentToCustomCameraFragment.getFrom() == null : getFrom().equals(actionStepSevenCCFragmentToCustomCameraFragment.getFrom());
    }

    @Override
    public int hashCode() {
        // Same folding as equals' fields: 31 as multiplier and 0 for null, then a final multiply
        // and a fixed constant different from the preview-data action's.
        return (((((((getTitle() != null ? getTitle().hashCode() : 0) + 31) * 31) + (getInformation() != null ? getInformation().hashCode() : 0)) * 31) + (getFrom() != null ? getFrom().hashCode() : 0)) * 31) + 2131361891;
    }

    @Override
    public String toString() {
        return "ActionStepSevenCCFragmentToCustomCameraFragment(actionId=" + R.id.action_stepSevenCCFragment_to_customCameraFragment + "){title=" + getTitle() + ", information=" + getInformation() + ", from=" + getFrom() + "}";
    }
}
