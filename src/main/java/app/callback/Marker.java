package app.callback;

/**
 * Tags the screens that take part in the session timeout; the application keeps the top one of
 * them as {@code BaseLangguage.topActivity}.
 */
public interface Marker {
}
