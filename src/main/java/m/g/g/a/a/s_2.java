package m.g.g.a.a;

import m.g.a.b.h.j.s2;

public final class s_2 implements s2 {
    public static final s2 a = new s_2();

    // Valid when t_2 maps the value to a non-zero constant.
    @Override
    public final boolean a(int value) {
        return t_2.a(value) != 0;
    }

}
