/*
 * Wraps a java.util.stream.BaseStream as a j$ BaseStream and forwards each call to field a. m0
 * returns null for null and unwraps a Q0 to the java stream it holds, so the two classes cancel
 * out; anything else gets a new P0. Methods that return a stream go back through m0, so chained
 * calls keep the j$ type.
 */
package j$;

import j$.util.Spliterator;
import j$.util.stream.BaseStream;

import java.util.Iterator;

public final class P0 implements BaseStream {

  final java.util.stream.BaseStream a;

  private P0(java.util.stream.BaseStream delegate) {
    this.a = delegate;
  }

  /**
   * Converts from {@code java.util.stream.BaseStream} to {@code j$.util.stream.BaseStream}.
   */
  public static BaseStream m0(java.util.stream.BaseStream delegate) {
    if (delegate == null) {
      return null;
    }
    if (delegate instanceof Q0) {
      return ((Q0) delegate).a;
    }
    return new P0(delegate);
  }

  @Override
  public final void close() {
    this.a.close();
  }
  @Override
  public final BaseStream sequential_2() {
    return m0(this.a.sequential());
  }
  @Override
  public final BaseStream unordered() {
    return m0(this.a.unordered());
  }
  @Override
  public final Spliterator spliterator() {
    return o_2.a(this.a.spliterator());
  }
  @Override
  public final BaseStream parallel_2() {
    return m0(this.a.parallel());
  }
  @Override
  public final BaseStream onClose(Runnable runnable) {
    return m0(this.a.onClose(runnable));
  }
  @Override
  public final boolean isParallel() {
    return this.a.isParallel();
  }
  @Override
  public final Iterator iterator_2() {
    // iterator_2 hands back the delegate's java.util.Iterator as it is.
    return this.a.iterator();
  }
}
