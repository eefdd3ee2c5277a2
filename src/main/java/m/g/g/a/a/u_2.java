package m.g.g.a.a;

import m.g.a.b.h.j.s2;

public final class u_2 implements s2 {
    public static final s2 a = new u_2();

    // Valid when v_2 maps the value to a non-zero constant.
    @Override
    public final boolean a(int value) {
        return v_2.a(value) != 0;
    }

}
