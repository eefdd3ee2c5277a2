package common.assets;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads bundled text assets.
 */
public final class AssetReader {

    private AssetReader() {
    }

    /**
     * The text of assets/countryCodes.json, or null when the asset cannot be read.
     */
    public static String readCountryJson(Context context) {
        try (InputStream in = context.getAssets().open("countryCodes.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
