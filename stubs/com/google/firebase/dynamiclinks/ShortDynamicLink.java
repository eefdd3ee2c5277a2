// Stand-in for Firebase Dynamic Links' ShortDynamicLink (nothing may reach Google here).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public interface ShortDynamicLink {
    Uri getShortLink();

    Uri getPreviewLink();
}
