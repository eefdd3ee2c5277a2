package app;

/**
 * The build settings Gradle generates for the app's network module: the product flavour of this
 * build ("development" adds the traffic-logging interceptor).
 */
public final class BuildConfig {
    public static final String FLAVOR = "production";

    private BuildConfig() {
    }
}
