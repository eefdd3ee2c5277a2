// Stand-in for Firebase Dynamic Links' PendingDynamicLinkData (nothing may reach Google here): the
// deep link that opened the app.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

public class PendingDynamicLinkData {
    private final Uri link;

    public PendingDynamicLinkData(Uri link) {
        this.link = link;
    }

    public Uri getLink() {
        return link;
    }
}
