/*
 * Two process-wide static int slots, both starting at zero.
 */
package app.liveness.util;

public class SharedInts {

    public static int valueA;
    public static int valueB;
}
