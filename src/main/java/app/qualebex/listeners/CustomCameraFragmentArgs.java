/*
 * Holds the custom-camera screen's three string navigation arguments, title, information and from,
 * which fromBundle reads from a Bundle into a map keyed by those names. A key missing from the
 * bundle defaults to an empty string, while a key present with a null value is rejected, so after
 * fromBundle every getter returns a non-null string. equals, hashCode and toString are built from
 * the same three values, so two argument sets compare by content.
 */
package app.qualebex.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.util.AppUtils;

public class CustomCameraFragmentArgs implements NavArgs
{
    /**
     * Raw map shared by the getters; fromBundle always fills all three keys, but an instance made
     * with the plain constructor has none, and its getters return null.
     */
    public final HashMap arguments = new HashMap();
    
    public static CustomCameraFragmentArgs fromBundle(final Bundle bundle) {
        final CustomCameraFragmentArgs customCameraFragmentArgs = new CustomCameraFragmentArgs();
        // Sets the class loader before reading so that bundle values are unmarshalled with this
        // app's classes.
        bundle.setClassLoader(CustomCameraFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("title")) {
            final String string = bundle.getString("title");
            // A title key that is present but null throws IllegalArgumentException instead of
            // falling back to the empty default.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
            }
            customCameraFragmentArgs.arguments.put("title", string);
        }
        else {
            // Missing key: for example, a bundle holding only from yields empty strings for title
            // and information.
            customCameraFragmentArgs.arguments.put("title", "");
        }
        if (bundle.containsKey("information")) {
            final String string2 = bundle.getString("information");
            if (string2 == null) {
                throw new IllegalArgumentException("Argument \"information\" is marked as non-null but was passed a null value.");
            }
            customCameraFragmentArgs.arguments.put("information", string2);
        }
        else {
            customCameraFragmentArgs.arguments.put("information", "");
        }
        if (bundle.containsKey("from")) {
            final String string3 = bundle.getString("from");
            if (string3 == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            customCameraFragmentArgs.arguments.put("from", string3);
        }
        else {
            customCameraFragmentArgs.arguments.put("from", "");
        }
        return customCameraFragmentArgs;
    }
    
    public String getFrom() {
        return (String)this.arguments.get("from");
    }
    
    public String getInformation() {
        return (String)this.arguments.get("information");
    }
    
    public String getTitle() {
        return (String)this.arguments.get("title");
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || CustomCameraFragmentArgs.class != o.getClass()) {
            return false;
        }
        final CustomCameraFragmentArgs customCameraFragmentArgs = (CustomCameraFragmentArgs)o;
        // Key presence is compared before values, so a map lacking title never equals one that has
        // it, even when both getters return null.
        if (this.arguments.containsKey("title") != customCameraFragmentArgs.arguments.containsKey("title")) {
            return false;
        }
        // Null-safe comparison: two null titles match, and a single null does not.
        if (this.getTitle() != null) {
            if (!this.getTitle().equals(customCameraFragmentArgs.getTitle())) {
                return false;
            }
        }
        else if (customCameraFragmentArgs.getTitle() != null) {
            return false;
        }
        if (this.arguments.containsKey("information") != customCameraFragmentArgs.arguments.containsKey("information")) {
            return false;
        }
        if (this.getInformation() != null) {
            if (!this.getInformation().equals(customCameraFragmentArgs.getInformation())) {
                return false;
            }
        }
        else if (customCameraFragmentArgs.getInformation() != null) {
            return false;
        }
        if (this.arguments.containsKey("from") != customCameraFragmentArgs.arguments.containsKey("from")) {
            return false;
        }
        if (this.getFrom() != null) {
            if (!this.getFrom().equals(customCameraFragmentArgs.getFrom())) {
                return false;
            }
        }
        else if (customCameraFragmentArgs.getFrom() != null) {
            return false;
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int hashCode;
        if (this.getTitle() != null) {
            hashCode = this.getTitle().hashCode();
        }
        else {
            hashCode = 0;
        }
        // With all three strings empty every hash is 0, so result = (0+31)*31 = 961 and the final
        // value is (961+0)*31+0 = 29791.
        final int result = (hashCode + 31) * 31;
        int hashCode2;
        if (this.getInformation() != null) {
            hashCode2 = this.getInformation().hashCode();
        }
        else {
            hashCode2 = 0;
        }
        int hashCode3;
        if (this.getFrom() != null) {
            hashCode3 = this.getFrom().hashCode();
        }
        else {
            hashCode3 = 0;
        }
        return (result + hashCode2) * 31 + hashCode3;
    }
    
    @Override
    public String toString() {
        // For empty arguments this yields CustomCameraFragmentArgs{title=, information=, from=}.
        return AppUtils.newBuilder("CustomCameraFragmentArgs{title=").append(this.getTitle()).append(", information=").append(this.getInformation()).append(", from=").append(this.getFrom()).append("}").toString();
    }
}
