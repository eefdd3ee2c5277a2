/*
 * Mirrors P0: it wraps a j$ BaseStream so it can be used as a java.util.stream.BaseStream. m0 maps
 * null to null and returns a P0's inner j$ stream instead of wrapping it, so a round trip between
 * P0 and Q0 gives back the original object.
 */
package j$;

import java.util.Iterator;
import java.util.Spliterator;
import java.util.stream.BaseStream;

public final class Q0 implements BaseStream {

  final j$.util.stream.BaseStream a;

  private Q0(j$.util.stream.BaseStream delegate) {
    this.a = delegate;
  }

  /**
   * Converts from {@code j$.util.stream.BaseStream} to {@code java.util.stream.BaseStream}.
   */
  public static BaseStream m0(j$.util.stream.BaseStream delegate) {
    if (delegate == null) {
      return null;
    }
    if (delegate instanceof P0) {
      return ((P0) delegate).a;
    }
    return new Q0(delegate);
  }


  @Override
  public final void close() {
    this.a.close();
  }
  @Override
  public final BaseStream onClose(Runnable runnable) {
    return m0(this.a.onClose(runnable));
  }
  @Override
  public final BaseStream sequential() {
    // The java names map onto the j$ names: sequential onto sequential_2, parallel onto parallel_2
    // and iterator onto iterator_2; each stream result is rewrapped by m0.
    return m0(this.a.sequential_2());
  }
  @Override
  public final BaseStream unordered() {
    return m0(this.a.unordered());
  }
  @Override
  public final Spliterator spliterator() {
    return p_2.a(this.a.spliterator());
  }
  @Override
  public final BaseStream parallel() {
    return m0(this.a.parallel_2());
  }
  @Override
  public final boolean isParallel() {
    return this.a.isParallel();
  }
  @Override
  public final Iterator iterator() {
    return this.a.iterator_2();
  }

}
