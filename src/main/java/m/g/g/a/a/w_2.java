/*
 * Passes a.y() to the k2 constructor, typed as k2<a, w_2>.
 */
package m.g.g.a.a;

import m.g.a.b.h.j.k2;
import m.g.a.b.h.j.x3;

public final class w_2 extends k2<a, w_2> implements x3 {
    public w_2() {
        super(a.y());
    }
}
