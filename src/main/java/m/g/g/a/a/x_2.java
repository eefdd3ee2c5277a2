/*
 * Passes y.y(), the shared default y, to k2; y.x returns one for index 5.
 */
package m.g.g.a.a;

import m.g.a.b.h.j.k2;
import m.g.a.b.h.j.x3;

public final class x_2 extends k2 implements x3 {
    public x_2() {
        super(y.y());
    }
}
