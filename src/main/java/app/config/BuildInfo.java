/*
 * Holds unsetValue, a mutable static int that starts at -1.
 */
package app.config;

public class BuildInfo {

    public static int unsetValue = -1;
}
