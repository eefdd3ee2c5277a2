// Stand-in for Firebase Dynamic Links' DynamicLink and its builders (nothing may reach Google
// here): the long link is put together from the parameters and the short link is made from it
// locally.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters android;
        private IosParameters ios;

        Builder() {
        }

        public Builder setLink(Uri link) { this.link = link; return this; }

        public Uri getLink() { return link; }

        public Builder setDomainUriPrefix(String domainUriPrefix) { this.domainUriPrefix = domainUriPrefix; return this; }

        public String getDomainUriPrefix() { return domainUriPrefix; }

        public Builder setAndroidParameters(AndroidParameters androidParameters) { this.android = androidParameters; return this; }

        public Builder setIosParameters(IosParameters iosParameters) { this.ios = iosParameters; return this; }

        public DynamicLink buildDynamicLink() {
            if (domainUriPrefix == null) throw new IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix().");
            Uri.Builder b = Uri.parse(domainUriPrefix).buildUpon();
            if (link != null) b.appendQueryParameter("link", link.toString());
            if (android != null) {
                b.appendQueryParameter("apn", android.packageName);
                if (android.fallbackUrl != null) b.appendQueryParameter("afl", android.fallbackUrl.toString());
                if (android.minimumVersion > 0) b.appendQueryParameter("amv", String.valueOf(android.minimumVersion));
            }
            if (ios != null) {
                b.appendQueryParameter("ibi", ios.bundleId);
                if (ios.appStoreId != null) b.appendQueryParameter("isi", ios.appStoreId);
            }
            return new DynamicLink(b.build());
        }

        /** The short link is the domain prefix plus a suffix derived from the long link. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            try {
                DynamicLink longLink = buildDynamicLink();
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(longLink.getUri().toString().getBytes(StandardCharsets.UTF_8));
                String suffix = new BigInteger(1, digest).toString(36).substring(0, 17);
                Uri shortLink = Uri.parse(domainUriPrefix).buildUpon().appendPath(suffix).build();
                Uri preview = shortLink.buildUpon().appendQueryParameter("d", "1").build();
                return Tasks.forResult(new ShortDynamicLink() {
                    @Override
                    public Uri getShortLink() { return shortLink; }

                    @Override
                    public Uri getPreviewLink() { return preview; }
                });
            } catch (IllegalArgumentException | NoSuchAlgorithmException e) {
                return Tasks.forException(e);
            }
        }
    }

    public static final class AndroidParameters {
        final String packageName;
        final Uri fallbackUrl;
        final int minimumVersion;

        AndroidParameters(Builder builder) {
            this.packageName = builder.packageName;
            this.fallbackUrl = builder.fallbackUrl;
            this.minimumVersion = builder.minimumVersion;
        }

        public static final class Builder {
            private final String packageName;
            private Uri fallbackUrl;
            private int minimumVersion;

            public Builder(String packageName) { this.packageName = packageName; }

            public Builder setFallbackUrl(Uri fallbackUrl) { this.fallbackUrl = fallbackUrl; return this; }

            public Builder setMinimumVersion(int minimumVersion) { this.minimumVersion = minimumVersion; return this; }

            public AndroidParameters build() { return new AndroidParameters(this); }
        }
    }

    public static final class IosParameters {
        final String bundleId;
        final String appStoreId;

        IosParameters(Builder builder) {
            this.bundleId = builder.bundleId;
            this.appStoreId = builder.appStoreId;
        }

        public static final class Builder {
            private final String bundleId;
            private String appStoreId;

            public Builder(String bundleId) { this.bundleId = bundleId; }

            public Builder setAppStoreId(String appStoreId) { this.appStoreId = appStoreId; return this; }

            public IosParameters build() { return new IosParameters(this); }
        }
    }
}
