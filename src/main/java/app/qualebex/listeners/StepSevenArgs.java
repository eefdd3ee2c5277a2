/*
 * Reads the step seven screen's two string arguments, path and from, out of a navigation Bundle.
 * fromBundle fills the map: a missing key becomes an empty string, while a key present with a null
 * value is rejected with IllegalArgumentException. The getters, equals, hashCode and toString then
 * work on that map.
 */
package app.qualebex.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StepSevenArgs implements NavArgs {
    public final HashMap arguments;

    public StepSevenArgs() {
        this.arguments = new HashMap();
    }

    public static StepSevenArgs fromBundle(Bundle bundle) {
        StepSevenArgs stepSevenCCFragmentArgs = new StepSevenArgs();
        // The class loader is set before any value is read, so the Bundle unparcels its contents
        // with this class's loader.
        bundle.setClassLoader(StepSevenArgs.class.getClassLoader());
        // Example: a Bundle with path "x" and no from key yields path "x" and from "". A Bundle
        // holding path as null throws instead.
        if (bundle.containsKey("path")) {
            String string = bundle.getString("path");
            if (string != null) {
                stepSevenCCFragmentArgs.arguments.put("path", string);
            } else {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            }
        } else {
            stepSevenCCFragmentArgs.arguments.put("path", "");
        }
        if (bundle.containsKey("from")) {
            String string2 = bundle.getString("from");
            if (string2 != null) {
                stepSevenCCFragmentArgs.arguments.put("from", string2);
            } else {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
        } else {
            stepSevenCCFragmentArgs.arguments.put("from", "");
        }
        return stepSevenCCFragmentArgs;
    }

    public String getPath() {
        return (String) this.arguments.get("path");
    }

    public String getFrom() {
        return (String) this.arguments.get("from");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || StepSevenArgs.class != obj.getClass()) {
            return false;
        }
        StepSevenArgs stepSevenCCFragmentArgs = (StepSevenArgs) obj;
        // As with the action classes, a key's presence is compared before its value.
        if (this.arguments.containsKey("path") != stepSevenCCFragmentArgs.arguments.containsKey("path")) {
            return false;
        }
        if (getPath() != null ? !getPath().equals(stepSevenCCFragmentArgs.getPath()) : stepSevenCCFragmentArgs.getPath() != null) {
            return false;
        }
        if (this.arguments.containsKey("from") != stepSevenCCFragmentArgs.arguments.containsKey("from")) {
            return false;
        }
        return getFrom() == null ? stepSevenCCFragmentArgs.getFrom() == null : getFrom().equals(stepSevenCCFragmentArgs.getFrom());
    }

    @Override
    public int hashCode() {
        // Combines the two values with multiplier 31, with null counting as 0. Unlike the camera
        // actions, no constant is added at the end.
        return (((getPath() != null ? getPath().hashCode() : 0) + 31) * 31) + (getFrom() != null ? getFrom().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "StepSevenCCFragmentArgs{path=" + getPath() + ", from=" + getFrom() + "}";
    }

}
