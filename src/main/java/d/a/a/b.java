/*
 * Two-argument callable reference to loadFunction, kept as the singleton w. b, i and j return its
 * name, owning class and JVM signature, and p casts its two arguments and returns
 * deserializer.i(proto).
 */
package d.a.a;

import d.a.a.a.t0.e.i;
import d.a.a.a.t0.k.b.v_2;
import d.a.e;
import d.z.b.p_2;
import d.z.c.h;
import d.z.c.j_2;
import d.z.c.w_2;

public final class b extends h implements p_2 {
    public static final b w = new b();

    public b() {
        // The 2 given to the superclass matches the two arguments that p takes.
        super(2);
    }

    @Override
    public final String b() {
        return "loadFunction";
    }

    @Override
    public final e i() {
        return w_2.a(v_2.class);
    }

    @Override
    public final String j() {
        return "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;";
    }


    @Override
    public Object p(Object first, Object second) {
        v_2 deserializer = (v_2) first;
        i proto = (i) second;
        j_2.f(deserializer, "p1");
        j_2.f(proto, "p2");
        return deserializer.i(proto);
    }
}
