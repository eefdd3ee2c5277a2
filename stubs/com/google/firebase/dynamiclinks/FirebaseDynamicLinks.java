// Stand-in for Firebase Dynamic Links' FirebaseDynamicLinks (nothing may reach Google here): links
// are built locally; the link that opened the app is read from the intent's data (its "link"
// parameter when it is a long dynamic link, else the data itself).
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    protected FirebaseDynamicLinks() {
    }

    public static synchronized FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent != null ? intent.getData() : null;
        return getDynamicLink(data);
    }

    public Task<PendingDynamicLinkData> getDynamicLink(Uri dynamicLinkUri) {
        if (dynamicLinkUri == null) return Tasks.forResult(null);
        String deepLink = dynamicLinkUri.isHierarchical() ? dynamicLinkUri.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(deepLink != null ? Uri.parse(deepLink) : dynamicLinkUri));
    }
}
