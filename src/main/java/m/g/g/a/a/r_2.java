/*
 * Holds nested values, strings, lists and two int codes read through t_2 and v_2, behind a shared
 * default instance zza that the static block registers with p2.r. x answers numbered requests, and
 * its default branch records in zzz whether an object was supplied. Nested getters never return
 * null, falling back to each type's default. The boolean getters O to W test bits of zzd, and N
 * writes list elements after making zzs writable.
 */
package m.g.g.a.a;

import java.util.List;

import m.g.a.b.h.j.e1;
import m.g.a.b.h.j.g4;
import m.g.a.b.h.j.h4;
import m.g.a.b.h.j.p2;
import m.g.a.b.h.j.q2;
import m.g.a.b.h.j.s1;
import m.g.a.b.h.j.u2;
import m.g.a.b.h.j.w2;
import m.g.a.b.h.j.x3;

public final class r_2 extends p2 implements x3 {
    private int zzd;
    private int zze;
    private int zzh;
    private e0 zzi;
    private k0 zzj;
    private e1 zzk;
    private i zzl;
    private p_2 zzm;
    private l_2 zzn;
    private e zzo;
    private c0 zzp;
    private g0 zzq;
    private y zzr;
    private double zzx;
    /**
     * Starts at 2, so case 1 of x returns 2 until the default branch has set it to 0 or 1.
     */
    private byte zzz = 2;
    private s1 zzf = s1.o;
    private String zzg = "";

    private w2 zzs;
    private u2 zzt;
    private String zzu;
    private w2 zzv;
    private boolean zzw;
    private s1 zzy;
    private static final r_2 zza = new r_2();

    public r_2() {
        this.zzs = g4.q;
        this.zzt = q2.q;
        this.zzu = "";
        this.zzv = g4.q;
        this.zzw = true;
        // Field initializers run before this body, so zzy receives the same s1.o value that zzf
        // already holds.
        this.zzy = this.zzf;
    }

    // Lite runtime dispatch: initialization state, message info, new instance, builder and default instance.
    @Override
    public final Object x(int index, Object o, Object o2) {
        switch (index) {
            case 1:
                // After x(2, null, null) this returns 0, and after x(2, someObject, null) it
                // returns 1.
                return this.zzz;
            case 3:
                // s_2.a and u_2.a placed here accept an int only when t_2.a or v_2.a,
                // respectively, maps it to non-zero.
                return new h4(zza, "", new Object[]{"", "", s_2.a, "", "", "", u_2.a, "", "", "", "", "", "",
                        "", g.class, "", "", g.class, "", "", "", "", "", "", "", ""});
            case 4:
                return new r_2();
            case 5:
                return new q_2(null);
            case 6:
                return zza;
            default:
                if (o == null) {
                    this.zzz = 0;
                } else {
                    this.zzz = 1;
                }
                return null;
        }
    }

    public static r_2 B() {
        return zza;
    }

    public final e1 A() {
        if (this.zzk == null) {
            // Returning the type's default lets callers read an unset field without a null check;
            // C through J follow the same pattern.
            return e1.z();
        } else {
            return this.zzk;
        }
    }

    public final c0 C() {
        if (this.zzp == null) {
            return c0.B();
        } else {
            return this.zzp;
        }
    }

    public final e0 D() {
        if (this.zzi == null) {
            return e0.A();
        } else {
            return this.zzi;
        }
    }

    public final g0 E() {
        if (this.zzq == null) {
            return g0.z();
        } else {
            return this.zzq;
        }
    }

    public final k0 F() {
        if (this.zzj == null) {
            return k0.z();
        } else {
            return this.zzj;
        }
    }

    public final e G() {
        if (this.zzo == null) {
            return e.B();
        } else {
            return this.zzo;
        }
    }

    public final i H() {
        if (this.zzl == null) {
            return i.z();
        } else {
            return this.zzl;
        }
    }

    public final l_2 I() {
        if (this.zzn == null) {
            return l_2.z();
        } else {
            return this.zzn;
        }
    }

    public final p_2 J() {
        if (this.zzm == null) {
            return p_2.z();
        } else {
            return this.zzm;
        }
    }

    public final s1 K() {
        return this.zzf;
    }

    public final String L() {
        return this.zzg;
    }

    public final List M() {
        return this.zzs;
    }

    // Presence bits of the optional fields.
    public final boolean O() {
        return (this.zzd & 0x800) != 0;
    }

    /**
     * The bits do not follow getter-name order: P bit 4, R bit 5, T bit 6, U bit 7, W bit 8, V bit
     * 9, S bit 10, O bit 11, Q bit 12.
     */
    public final boolean P() {
        return (this.zzd & 0x10) != 0;
    }

    public final boolean Q() {
        return (this.zzd & 0x1000) != 0;
    }

    public final boolean R() {
        return (this.zzd & 0x20) != 0;
    }

    public final boolean S() {
        return (this.zzd & 0x400) != 0;
    }

    public final boolean T() {
        return (this.zzd & 0x40) != 0;
    }

    public final boolean U() {
        return (this.zzd & 0x80) != 0;
    }

    public final boolean V() {
        return (this.zzd & 0x200) != 0;
    }

    public final boolean W() {
        return (this.zzd & 0x100) != 0;
    }

    public final int X() {
        int value = t_2.a(this.zze);
        // A zero from t_2.a is reported as 1, so a stored code that t_2 maps to 0 reads as 1; y
        // applies the same rule through v_2.
        return value == 0 ? 1 : value;
    }

    public final int y() {
        int value = v_2.a(this.zzh);
        return value == 0 ? 1 : value;
    }

    public static void N(r_2 message, int index, g value) {
        // Throws NullPointerException for a null value before the list is touched.
        value.getClass();
        w2 items = message.zzs;
        // Copies the list into a larger mutable one before the first write.
        if (!items.c()) {
            int size = items.size();
            // The new capacity doubles the current size, or is 10 when empty: 4 items give 8, 0
            // items give 10.
            message.zzs = items.k(size == 0 ? 10 : size + size);
        }
        // set replaces an existing entry, so index must already be below z().
        message.zzs.set(index, value);
    }

    public final int z() {
        return this.zzs.size();
    }

    static {
        p2.r(r_2.class, zza);
    }
}
