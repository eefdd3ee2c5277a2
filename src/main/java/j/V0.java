/*
 * Adapts a java.util.stream.LongStream to the j$ LongStream interface, holding it in field a and
 * forwarding each call. Stream results are rewrapped with m0 for LongStream, P0.m0 for BaseStream,
 * T0.m0 for DoubleStream, the IntStream wrapper's convert and X0.m0 for object streams. Most
 * functional arguments pass through o0.a, q0.a, s0.a, y0.a or m0.a first. The wrapper serves one
 * pass over one stream.
 */
package j$;

import j$.util.LongSummaryStatistics;
import j$.util.OptionalDouble;
import j$.util.OptionalLong;
import j$.util.PrimitiveIterator;
import j$.util.Spliterator;
import j$.util.function.BiConsumer;
import j$.util.function.LongBinaryOperator;
import j$.util.function.LongConsumer;
import j$.util.function.LongFunction;
import j$.util.function.LongPredicate;
import j$.util.function.LongUnaryOperator;
import j$.util.function.ObjLongConsumer;
import j$.util.function.Supplier;
import j$.util.stream.BaseStream;
import j$.util.stream.DoubleStream;
import j$.util.stream.IntStream;
import j$.util.stream.LongStream;
import j$.util.stream.Stream;

import java.util.Iterator;

public final class V0 implements LongStream {

  /**
   * The wrapped stream; it is final and shared by every call on this wrapper.
   */
  final java.util.stream.LongStream a;

  private V0(java.util.stream.LongStream delegate) {
    this.a = delegate;
  }

  /**
   * Converts from {@code java.util.stream.LongStream} to {@code j$.util.stream.LongStream}.
   */
  public static LongStream m0(java.util.stream.LongStream delegate) {
    if (delegate == null) {
      return null;
    }
    // A W0 is unwrapped to the j$ stream in its field a, so converting back and forth does not
    // nest wrappers; null maps to null.
    if (delegate instanceof W0) {
      return ((W0) delegate).a;
    }
    return new V0(delegate);
  }

  @Override
  public final LongStream q(LongConsumer action) {
    // q is peek: the action passes through o0.a, and it runs only as elements flow once a terminal
    // operation pulls them.
    return m0(this.a.peek(o0.a(action)));
  }
  @Override
  public final Spliterator spliterator() {
    // The cast selects the generic BaseStream.spliterator for o_2.a; spliterator_2 below keeps the
    // OfLong form through u_2.a.
    return o_2.a(((java.util.stream.BaseStream) this.a).spliterator());
  }
  @Override
  public final BaseStream onClose(Runnable runnable) {
    return P0.m0(this.a.onClose(runnable));
  }
  @Override
  public final BaseStream unordered() {
    return P0.m0(this.a.unordered());
  }
  @Override
  public final BaseStream sequential_2() {
    return P0.m0(this.a.sequential());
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
  public final Iterator iterator_2() {
    return ((java.util.stream.BaseStream) this.a).iterator();
  }
  @Override
  public final boolean isParallel() {
    return this.a.isParallel();
  }
  @Override
  public final LongStream skip(long n) {
    return m0(this.a.skip(n));
  }
  @Override
  public final PrimitiveIterator.OfLong iterator() {
    return m_2.a(this.a.iterator());
  }
  @Override
  public final DoubleStream asDoubleStream() {
    return T0.m0(this.a.asDoubleStream());
  }
  @Override
  public final OptionalDouble average() {
    return j$.time.chrono.b.n(this.a.average());
  }
  @Override
  public final long[] toArray() {
    return this.a.toArray();
  }
  @Override
  public final long sum() {
    return this.a.sum();
  }
  @Override
  public final LongStream r(LongFunction mapper) {
    return m0(this.a.flatMap(q0.a(mapper)));
  }
  @Override
  public final OptionalLong findAny() {
    return j$.time.chrono.b.p(this.a.findAny());
  }
  @Override
  public final OptionalLong max() {
    return j$.time.chrono.b.p(this.a.max());
  }
  /**
   * A null v0 mapper is handed on as null; otherwise its field a goes to mapToInt, and the result
   * is wrapped by the IntStream wrapper's convert.
   */
  @Override
  public final IntStream w(v0 mapper) {
    return $r8$wrapper$java$util$stream$IntStream$_V_WRP.convert(this.a.mapToInt(mapper == null ? null : mapper.a));
  }
  @Override
  public final LongStream distinct() {
    return m0(this.a.distinct());
  }
  @Override
  public final LongStream x(LongUnaryOperator mapper) {
    return m0(this.a.map(y0.a(mapper)));
  }
  @Override
  public final LongStream g0(LongPredicate predicate) {
    return m0(this.a.filter(s0.a(predicate)));
  }
  @Override
  public final LongStream parallel() {
    return m0(this.a.parallel());
  }
  @Override
  public final LongStream sequential() {
    return m0(this.a.sequential());
  }
  @Override
  public final void Y(LongConsumer action) {
    // Y is forEachOrdered and f below is forEach, so only Y keeps encounter order on a parallel
    // stream.
    this.a.forEachOrdered(o0.a(action));
  }
  @Override
  public final Spliterator.OfLong spliterator_2() {
    return u_2.a(this.a.spliterator());
  }
  @Override
  public final boolean b0(LongPredicate predicate) {
    return this.a.anyMatch(s0.a(predicate));
  }
  @Override
  public final Stream boxed() {
    return X0.m0(this.a.boxed());
  }
  @Override
  public final OptionalLong i(LongBinaryOperator op) {
    // i reduces without an identity and yields an empty optional for an empty stream; A below
    // starts from its identity, so A(0, addition) over no elements returns 0.
    return j$.time.chrono.b.p(this.a.reduce(m0.a(op)));
  }
  @Override
  public final DoubleStream j(t0 mapper) {
    // A null t0 mapper is handed on as null; otherwise its field a goes to mapToDouble.
    return T0.m0(this.a.mapToDouble(mapper == null ? null : mapper.a));
  }
  @Override
  public final long count() {
    return this.a.count();
  }
  @Override
  public final LongStream limit(long maxSize) {
    return m0(this.a.limit(maxSize));
  }
  @Override
  public final LongStream sorted() {
    return m0(this.a.sorted());
  }
  @Override
  public final Stream N(LongFunction mapper) {
    return X0.m0(this.a.mapToObj(q0.a(mapper)));
  }
  @Override
  public final OptionalLong findFirst() {
    return j$.time.chrono.b.p(this.a.findFirst());
  }
  @Override
  public final OptionalLong min() {
    return j$.time.chrono.b.p(this.a.min());
  }
  @Override
  public final LongSummaryStatistics summaryStatistics() {
    // The delegate's terminal operation runs and uses up the stream, then an Error is always
    // thrown, so no statistics are ever returned.
    this.a.summaryStatistics();
    throw new Error("Java 8+ API desugaring (library desugaring) cannot convert from java.util.LongSummaryStatistics");
  }
  @Override
  public final void f(LongConsumer action) {
    this.a.forEach(o0.a(action));
  }
  @Override
  public final boolean c(LongPredicate predicate) {
    return this.a.noneMatch(s0.a(predicate));
  }
  @Override
  public final long A(long identity, LongBinaryOperator op) {
    return this.a.reduce(identity, m0.a(op));
  }
  @Override
  public final Object d0(Supplier supplier, ObjLongConsumer accumulator, BiConsumer combiner) {
    // The supplier, accumulator and combiner each go through their own helper, matching the
    // collect in the IntStream and DoubleStream wrappers.
    return this.a.collect(I0.a(supplier), E0.a(accumulator), z.a(combiner));
  }
  @Override
  public final boolean f0(LongPredicate predicate) {
    return this.a.allMatch(s0.a(predicate));
  }
}
