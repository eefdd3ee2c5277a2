/*
 * Simpler counterpart to r_2, holding a bit field, a string and a list, with a shared default zza
 * that the static block registers with p2.r. Its x returns a fixed state of 1, and for the other
 * cases it returns the message info, a fresh y, a fresh x_2 or zza.
 */
package m.g.g.a.a;

import m.g.a.b.h.j.g4;
import m.g.a.b.h.j.h4;
import m.g.a.b.h.j.p2;
import m.g.a.b.h.j.w2;
import m.g.a.b.h.j.x3;

public final class y extends p2 implements x3 {
    private int zzd;
    private String zze = "";
    private w2 zzf = g4.q;
    private static final y zza = new y();

    // Lite runtime dispatch: initialization state, message info, new instance, builder and default instance.
    @Override
    public final Object x(int index, Object o, Object o2) {
        switch (index) {
            case 1:
                // Unlike r_2 this keeps no state field, and the default branch stores nothing.
                return (byte) 1;
            case 3:
                return new h4(zza, "", new Object[]{"", "", "", c.class});
            case 4:
                return new y();
            case 5:
                return new x_2();
            case 6:
                return zza;
            default:
                return null;
        }
    }

    public static y y() {
        return zza;
    }

    static {
        p2.r(y.class, zza);
    }
}
