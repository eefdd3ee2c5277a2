/*
 * Presents a java.util.stream.Collector as a j$ Collector. a maps null to null, unwraps an S0 to
 * the j$ collector it holds, and wraps anything else. Each accessor fetches the matching part from
 * the delegate on every call and passes it through y.b, C.b, V.c or H0.a, except characteristics,
 * which is rebuilt locally.
 */
package j$;

import j$.util.function.BiConsumer;
import j$.util.function.BinaryOperator;
import j$.util.function.Function;
import j$.util.function.Supplier;
import j$.util.stream.Collector;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class R0 implements Collector {

  final java.util.stream.Collector a;

  private R0(java.util.stream.Collector delegate) {
    this.a = delegate;
  }

  /**
   * Converts from {@code java.util.stream.Collector} to {@code j$.util.stream.Collector}.
   */
  public static Collector a(java.util.stream.Collector delegate) {
    if (delegate == null) {
      return null;
    }
    if (delegate instanceof S0) {
      return ((S0) delegate).a;
    }
    return new R0(delegate);
  }


  @Override
  public final BiConsumer accumulator() {
    return y.b(this.a.accumulator());
  }
  @Override
  public final BinaryOperator combiner() {
    return C.b(this.a.combiner());
  }
  @Override
  public final Set characteristics() {
    // The characteristics set is converted to the j$ enum values.
    return convertCharacteristics(this.a.characteristics());
  }

  /**
   * Each java characteristic is matched by name to the j$ enum constant through valueOf, which
   * throws IllegalArgumentException if j$ has no constant of that name. Every call builds a fresh
   * unmodifiable set; a null set from the delegate stays null.
   */
  private static Set convertCharacteristics(Set set) {
    if (set == null) {
      return null;
    }
    HashSet result = new HashSet();
    for (Object c : set) {
      result.add(
          Collector.Characteristics.valueOf(((java.util.stream.Collector.Characteristics) c).name()));
    }
    return Collections.unmodifiableSet(result);
  }
  @Override
  public final Function finisher() {
    return V.c(this.a.finisher());
  }
  @Override
  public final Supplier supplier() {
    return H0.a(this.a.supplier());
  }
}
