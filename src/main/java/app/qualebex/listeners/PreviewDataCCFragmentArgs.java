/*
 * Holds the preview screen's two string navigation arguments, path and from, which fromBundle
 * parses from a Bundle into a map. A missing key defaults to an empty string and a present null is
 * rejected; these are the keys OpenPreviewTask writes. equals, hashCode and toString derive from
 * the two values, so instances compare by content.
 */
package app.qualebex.listeners;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

import app.util.AppUtils;

public class PreviewDataCCFragmentArgs implements NavArgs
{
    public final HashMap arguments = new HashMap();
    
    public static PreviewDataCCFragmentArgs fromBundle(final Bundle bundle) {
        final PreviewDataCCFragmentArgs previewDataCCFragmentArgs = new PreviewDataCCFragmentArgs();
        bundle.setClassLoader(PreviewDataCCFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("path")) {
            final String string = bundle.getString("path");
            // Null here means the key was stored with a null value, which is treated as an error
            // rather than given the default.
            if (string == null) {
                throw new IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.");
            }
            previewDataCCFragmentArgs.arguments.put("path", string);
        }
        else {
            previewDataCCFragmentArgs.arguments.put("path", "");
        }
        if (bundle.containsKey("from")) {
            final String string2 = bundle.getString("from");
            if (string2 == null) {
                throw new IllegalArgumentException("Argument \"from\" is marked as non-null but was passed a null value.");
            }
            previewDataCCFragmentArgs.arguments.put("from", string2);
        }
        else {
            previewDataCCFragmentArgs.arguments.put("from", "");
        }
        return previewDataCCFragmentArgs;
    }
    
    public String getFrom() {
        return (String)this.arguments.get("from");
    }
    
    public String getPath() {
        return (String)this.arguments.get("path");
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // Both a null argument and a different class fall through to the single false at the end.
        if (o != null) {
            if (PreviewDataCCFragmentArgs.class == o.getClass()) {
                final PreviewDataCCFragmentArgs previewDataCCFragmentArgs = (PreviewDataCCFragmentArgs)o;
                // An absent key differs from a present one even when both getters return null.
                if (this.arguments.containsKey("path") != previewDataCCFragmentArgs.arguments.containsKey("path")) {
                    return false;
                }
                if (this.getPath() != null) {
                    if (!this.getPath().equals(previewDataCCFragmentArgs.getPath())) {
                        return false;
                    }
                }
                else if (previewDataCCFragmentArgs.getPath() != null) {
                    return false;
                }
                if (this.arguments.containsKey("from") != previewDataCCFragmentArgs.arguments.containsKey("from")) {
                    return false;
                }
                // The last field decides the result directly: equal from values, or both null,
                // return true.
                if (this.getFrom() != null) {
                    if (this.getFrom().equals(previewDataCCFragmentArgs.getFrom())) {
                        return true;
                    }
                }
                else if (previewDataCCFragmentArgs.getFrom() == null) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        int hashCode;
        if (this.getPath() != null) {
            hashCode = this.getPath().hashCode();
        }
        else {
            hashCode = 0;
        }
        // With path "" and from "", result is (0+31)*31 = 961 and adding 0 gives 961; unlike
        // CustomCameraFragmentArgs, the last term is not multiplied by 31 again.
        final int result = (hashCode + 31) * 31;
        int hashCode2 = 0;
        if (this.getFrom() != null) {
            hashCode2 = this.getFrom().hashCode();
        }
        return result + hashCode2;
    }
    
    @Override
    public String toString() {
        // For empty arguments this yields PreviewDataCCFragmentArgs{path=, from=}.
        return AppUtils.newBuilder("PreviewDataCCFragmentArgs{path=").append(this.getPath()).append(", from=").append(this.getFrom()).append("}").toString();
    }
}
