/*
 * Adapts a java.util.stream.DoubleStream to the j$ DoubleStream interface, holding it in field a
 * and forwarding each call. Stream results are rewrapped with m0 for DoubleStream, P0.m0 for
 * BaseStream, the IntStream wrapper's convert, V0.m0 for LongStream and X0.m0 for object streams.
 * Most functional arguments pass through J.a, N.a, L.a, H.a, U.a or S.a first. Like the IntStream
 * wrapper, it serves a single pass over one stream.
 */
package j$;

import j$.util.DoubleSummaryStatistics;
import j$.util.OptionalDouble;
import j$.util.PrimitiveIterator;
import j$.util.Spliterator;
import j$.util.function.BiConsumer;
import j$.util.function.DoubleBinaryOperator;
import j$.util.function.DoubleConsumer;
import j$.util.function.DoubleFunction;
import j$.util.function.DoublePredicate;
import j$.util.function.DoubleToLongFunction;
import j$.util.function.DoubleUnaryOperator;
import j$.util.function.ObjDoubleConsumer;
import j$.util.function.Supplier;
import j$.util.stream.BaseStream;
import j$.util.stream.DoubleStream;
import j$.util.stream.IntStream;
import j$.util.stream.LongStream;
import j$.util.stream.Stream;

import java.util.Iterator;

public final class T0 implements DoubleStream {

  /**
   * The wrapped stream; every method reads it and none replaces it.
   */
  final java.util.stream.DoubleStream a;

  private T0(java.util.stream.DoubleStream delegate) {
    this.a = delegate;
  }

  /**
   * Converts from {@code java.util.stream.DoubleStream} to {@code j$.util.stream.DoubleStream}.
   */
  public static DoubleStream m0(java.util.stream.DoubleStream delegate) {
    // Null stays null, and a U0 is unwrapped to the j$ stream in its field a so wrappers never
    // nest; anything else gets a new T0.
    if (delegate == null) {
      return null;
    }
    if (delegate instanceof U0) {
      return ((U0) delegate).a;
    }
    return new T0(delegate);
  }


  @Override
  public final BaseStream onClose(Runnable runnable) {
    return P0.m0(this.a.onClose(runnable));
  }
  @Override
  public final BaseStream sequential_2() {
    return P0.m0(this.a.sequential());
  }
  @Override
  public final BaseStream unordered() {
    return P0.m0(this.a.unordered());
  }
  @Override
  public final Spliterator spliterator() {
    // Casting to BaseStream picks the generic spliterator for o_2.a, while spliterator_2 returns
    // the OfDouble form through q_2.a.
    return o_2.a(((java.util.stream.BaseStream) this.a).spliterator());
  }
  @Override
  public final BaseStream parallel_2() {
    return P0.m0(this.a.parallel());
  }
  @Override
  public final void close() {
    this.a.close();
  }
  @Override
  public final boolean isParallel() {
    return this.a.isParallel();
  }
  @Override
  public final Iterator iterator_2() {
    return ((java.util.stream.BaseStream) this.a).iterator();
  }
  @Override
  public final void k0(DoubleConsumer action) {
    // k0 runs the action in encounter order; l below uses forEach and gives no ordering guarantee
    // on a parallel stream.
    this.a.forEachOrdered(J.a(action));
  }
  @Override
  public final OptionalDouble findAny() {
    return j$.time.chrono.b.n(this.a.findAny());
  }
  @Override
  public final Stream boxed() {
    return X0.m0(this.a.boxed());
  }
  @Override
  public final void l(DoubleConsumer action) {
    this.a.forEach(J.a(action));
  }
  @Override
  public final DoubleStream limit(long maxSize) {
    return m0(this.a.limit(maxSize));
  }
  @Override
  public final OptionalDouble average() {
    return j$.time.chrono.b.n(this.a.average());
  }
  @Override
  public final Object D(Supplier supplier, ObjDoubleConsumer accumulator, BiConsumer combiner) {
    return this.a.collect(I0.a(supplier), A0.a(accumulator), z.a(combiner));
  }
  /**
   * C reduces without an identity and returns an empty optional for an empty stream; G starts from
   * its identity, so G(0.0, addition) over no elements returns 0.0.
   */
  @Override
  public final OptionalDouble C(DoubleBinaryOperator op) {
    return j$.time.chrono.b.n(this.a.reduce(H.a(op)));
  }
  @Override
  public final double  G(double identity, DoubleBinaryOperator op) {
    return this.a.reduce(identity, H.a(op));
  }
  @Override
  public final double[] toArray() {
    return this.a.toArray();
  }
  @Override
  public final OptionalDouble min() {
    return j$.time.chrono.b.n(this.a.min());
  }
  @Override
  public final boolean W(DoublePredicate predicate) {
    return this.a.anyMatch(N.a(predicate));
  }
  @Override
  public final DoubleSummaryStatistics summaryStatistics() {
    // The delegate's summaryStatistics runs as a terminal step, then an Error is always thrown,
    // which leaves the stream used up with no result.
    this.a.summaryStatistics();
    throw new Error("Java 8+ API desugaring (library desugaring) cannot convert from java.util.DoubleSummaryStatistics");
  }
  @Override
  public final Spliterator.OfDouble spliterator_2() {
    return q_2.a(this.a.spliterator());
  }
  @Override
  public final IntStream o(O mapper) {
    // A null O mapper is handed on as null; otherwise its field a goes to mapToInt, and the java
    // IntStream result is wrapped by the IntStream wrapper's convert.
    return $r8$wrapper$java$util$stream$IntStream$_V_WRP.convert(this.a.mapToInt(mapper == null ? null : mapper.a));
  }
  @Override
  public final PrimitiveIterator.OfDouble iterator() {
    return i.a(this.a.iterator());
  }
  @Override
  public final DoubleStream d(DoubleConsumer action) {
    return m0(this.a.peek(J.a(action)));
  }
  @Override
  public final OptionalDouble max() {
    return j$.time.chrono.b.n(this.a.max());
  }
  @Override
  public final boolean J(DoublePredicate predicate) {
    return this.a.noneMatch(N.a(predicate));
  }
  @Override
  public final Stream I(DoubleFunction mapper) {
    return X0.m0(this.a.mapToObj(L.a(mapper)));
  }
  @Override
  public final boolean O(DoublePredicate predicate) {
    return this.a.allMatch(N.a(predicate));
  }
  @Override
  public final OptionalDouble findFirst() {
    return j$.time.chrono.b.n(this.a.findFirst());
  }
  @Override
  public final double sum() {
    // The delegate's double sum is returned without conversion, so NaN or infinite inputs carry
    // through as the java stream computes them.
    return this.a.sum();
  }
  @Override
  public final LongStream v(DoubleToLongFunction mapper) {
    return V0.m0(this.a.mapToLong(j$.S.a(mapper)));
  }
  @Override
  public final DoubleStream u(DoubleFunction mapper) {
    return m0(this.a.flatMap(L.a(mapper)));
  }
  @Override
  public final DoubleStream t(DoublePredicate predicate) {
    return m0(this.a.filter(N.a(predicate)));
  }
  @Override
  public final DoubleStream skip(long n) {
    return m0(this.a.skip(n));
  }
  /**
   * parallel and sequential here return DoubleStream through m0, while parallel_2 and sequential_2
   * above return the BaseStream form through P0.m0; each pair calls the same delegate method.
   */
  @Override
  public final DoubleStream parallel() {
    return m0(this.a.parallel());
  }
  @Override
  public final long count() {
    return this.a.count();
  }
  @Override
  public final DoubleStream H(DoubleUnaryOperator mapper) {
    return m0(this.a.map(U.a(mapper)));
  }
  @Override
  public final DoubleStream sorted() {
    return m0(this.a.sorted());
  }
  @Override
  public final DoubleStream sequential() {
    return m0(this.a.sequential());
  }
  @Override
  public final DoubleStream distinct() {
    return m0(this.a.distinct());
  }
}
