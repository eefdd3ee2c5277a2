/*
 * Passes the result of a0.E() to the k2 superclass constructor and adds nothing else.
 */
package m.g.g.a.a;

import m.g.a.b.h.j.k2;
import m.g.a.b.h.j.x3;

public final class z extends k2 implements x3 {
    public z() {
        super(a0.E());
    }
}
