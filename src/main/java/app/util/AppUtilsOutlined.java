package app.util;

// R8-outlined helpers of the libraries' own obfuscated internals (kotlin-reflect, CameraX, the liveness SDK and others),
// moved here from AppUtils.java: no code of the app calls them, and the obfuscated library types they take do not exist
// in the real libraries; and setFormattedText, whose StepConfirmationDataCCFragment (credit-card application) is not
// written yet. Left out of the build (build-excludes.txt, README "Left out of the build").

import d.a.a.a.a0;
import d.a.a.a.t0.e.q_2;
import d.a.a.a.t0.m.f1;
import d.a.a.a.t0.m.n1.h;
import d.a.a.a.t0.m.n1.k_2;
import app.liveness.detect.j_2;
import app.liveness.detect.z;
import l.e.b.o3.e2;
import l.e.b.o3.f2;
import l.e.b.o3.s_2;
import l.e.b.v1;
import m.g.a.b.h.g.l0;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.widget.TextView;
import com.elvera.mbanking.view.qualeBex.fragment.StepConfirmationDataCCFragment;

public class AppUtilsOutlined {
        public static void setFormattedText(StepConfirmationDataCCFragment stepConfirmationDataCCFragment, String getStartNotif, String firstName, TextView tvCardHolderName) {
                FragmentActivity activity = stepConfirmationDataCCFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, getStartNotif);
                tvCardHolderName.setText(AppHelper.pickPart(firstName, AppUtilsKt.toggleLanguageCode(AppUtilsKt.getSavedLanguage(activity))));
        }
    public static void setLowerName(j_2 event, z logger) {
        logger.k(event.name().toLowerCase());

    }

    public static void sendSignal(String key, l.h.a.b bus) {
        v1.a named = new v1.a(key);
        bus.c(named);


    }

    public static q_2 mergeParts(q_2 popups, q_2 another) {
        q_2.c  x1 =q_2.y(popups);
        x1.l(another);
        return x1.n();
    }

    public static Object invokeWithType(v.a.c.n.a
                                                 fullName, String newBuilder2, v.a.c.k.a
                                                 clazz, String literal2, Class forum, int ratio){
        Intrinsics.checkNotNullParameter(fullName, newBuilder2);
        Intrinsics.checkNotNullParameter(clazz, literal2);
        return clazz.a(ratio,Reflection.a(forum));

    }

        /**
         * The returned session is built from builder and options. It is not the s_2 just added to
         * items.
         */
        public static s_2 addAndCreateSession(List items, s_2 toAdd, f2.b builder, f2.a options) {

            items.add(toAdd);
            return new s_2(builder,options);


        }

        /**
         * The result is a new e2, not streamConfig, which stays only in advancedCrashItems.
         */
        public static e2 addToLists(List items, s_2 toAdd, ArrayList advancedCrashItems, e2 streamConfig) {
                items.add(toAdd);
                advancedCrashItems.add(streamConfig);
                return  new e2();
        }

        public static StringBuilder newBuilderWithValue(String prefix, h value, String suffix) {
                return new StringBuilder().append(prefix).append(value).append(suffix);
        }

        public static StringBuilder newBuilderWithValueK(String prefix, k_2 value, String suffix) {
                return new StringBuilder().append(prefix).append(value).append(suffix);
        }

        public static String appendFormatted(m.g.e.j0.a jsonSource, StringBuilder serializedName) {
            serializedName.append(jsonSource.F());
            return serializedName.toString();

        }

        public static String appendClassName(h component, StringBuilder fragment) {
            fragment.append(Reflection.a(component.getClass()));
            return fragment.toString();
        }

        public static String appendClassNameK(k_2 controller, StringBuilder fragment) {
            fragment.append(Reflection.a(controller.getClass()));
            return fragment.toString();
        }

        public static boolean isTypeMatching(a0.a accessor) {
            return f1.g(accessor.m().i().d());
        }

        /**
         * The element returned is picked by position, not by index.
         */
        public static Object getAfterIndexCheck(l0 type, int index, List list, int position) {
            m.g.a.b.c.a.f2(type.name(), index, list);
            return list.get(position);
        }

        /**
         * The Boolean is unboxed on return, so a null result throws NullPointerException here.
         */
        public static boolean getBooleanChecked(d.a.a.a.t0.e.z.b.b_2 secondary, int PREFIX_MATRIX, String token) {
            Boolean to = secondary.d(PREFIX_MATRIX);
                        Intrinsics.checkNotNullExpressionValue(to, token);
                        return to;
        }

}
