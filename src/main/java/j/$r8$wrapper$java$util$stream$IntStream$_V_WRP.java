/*
 * Adapts a java.util.stream.IntStream to the j$.util.stream.IntStream interface by holding it in
 * field a and forwarding every call to it. Each call that yields a stream rewraps the java result
 * with convert, P0.m0, T0.m0, V0.m0 or X0.m0, so chained calls stay on j$ types. Functional
 * arguments go through helpers such as e0.a or a0.a first, and Optional results through
 * j$.time.chrono.b. All calls reach one underlying stream, so the usual single-pass rule holds:
 * after one terminal call the wrapper cannot be reused.
 */
package j$;

import j$.util.IntSummaryStatistics;
import j$.util.OptionalDouble;
import j$.util.OptionalInt;
import j$.util.PrimitiveIterator;
import j$.util.Spliterator;
import j$.util.function.BiConsumer;
import j$.util.function.IntBinaryOperator;
import j$.util.function.IntConsumer;
import j$.util.function.IntFunction;
import j$.util.function.IntPredicate;
import j$.util.function.IntToLongFunction;
import j$.util.function.IntUnaryOperator;
import j$.util.function.ObjIntConsumer;
import j$.util.function.Supplier;
import j$.util.stream.BaseStream;
import j$.util.stream.DoubleStream;
import j$.util.stream.IntStream;
import j$.util.stream.LongStream;
import j$.util.stream.Stream;

import java.util.Iterator;

public final class $r8$wrapper$java$util$stream$IntStream$_V_WRP implements IntStream {

  /**
   * The wrapped java stream; it is final, so a wrapper stays bound to one stream for its whole
   * life.
   */
  final java.util.stream.IntStream a;

  private $r8$wrapper$java$util$stream$IntStream$_V_WRP(java.util.stream.IntStream delegate) {
    this.a = delegate;
  }

  /**
   * Converts from {@code java.util.stream.IntStream} to {@code j$.util.stream.IntStream}.
   */
  public static IntStream convert(java.util.stream.IntStream delegate) {
    // A null java stream converts to null rather than to a wrapper.
    if (delegate == null) {
      return null;
    }
    // If the java stream is already a _WRP, the j$ stream held in its field a is returned, so
    // converting back and forth never stacks wrappers.
    if (delegate instanceof $r8$wrapper$java$util$stream$IntStream$_WRP) {
      return (($r8$wrapper$java$util$stream$IntStream$_WRP) delegate).a;
    }
    return new $r8$wrapper$java$util$stream$IntStream$_V_WRP(delegate);
  }

  @Override
  public final boolean b(IntPredicate predicate) {
    // b is this interface's anyMatch, and the predicate goes through e0.a first; R and L below
    // take the same path for noneMatch and allMatch.
    return this.a.anyMatch(e0.a(predicate));
  }
  @Override
  public final OptionalDouble average() {
    return j$.time.chrono.b.n(this.a.average());
  }
  @Override
  public final Stream boxed() {
    return X0.m0(this.a.boxed());
  }
  @Override
  public final void close() {
    this.a.close();
  }
  @Override
  public final long count() {
    return this.a.count();
  }
  @Override
  public final DoubleStream asDoubleStream() {
    return T0.m0(this.a.asDoubleStream());
  }
  @Override
  public final LongStream asLongStream() {
    return V0.m0(this.a.asLongStream());
  }
  @Override
  public final BaseStream onClose(Runnable runnable) {
    // onClose, parallel_2, sequential_2 and unordered return the BaseStream type, so P0.m0 rewraps
    // them; the parallel and sequential further down return IntStream and use convert.
    return P0.m0(this.a.onClose(runnable));
  }
  @Override
  public final BaseStream parallel_2() {
    return P0.m0(this.a.parallel());
  }
  @Override
  public final BaseStream sequential_2() {
    return P0.m0(this.a.sequential());
  }
  @Override
  public final Spliterator spliterator() {
    // The cast selects BaseStream.spliterator, which gives a plain Spliterator for o_2.a;
    // spliterator_2 below keeps the Spliterator.OfInt type.
    return o_2.a(((java.util.stream.BaseStream) this.a).spliterator());
  }
  @Override
  public final BaseStream unordered() {
    return P0.m0(this.a.unordered());
  }
  @Override
  public final DoubleStream i0(f0 mapper) {
    // A null mapper is passed on as null; otherwise its field a goes to the delegate.
    return T0.m0(this.a.mapToDouble(mapper == null ? null : mapper.a));
  }
  @Override
  public final boolean isParallel() {
    return this.a.isParallel();
  }
  @Override
  public final void E(IntConsumer action) {
    // E keeps encounter order through forEachOrdered, while Q further down uses forEach, which may
    // visit elements out of order on a parallel stream.
    this.a.forEachOrdered(a0.a(action));
  }
  @Override
  public final OptionalInt findFirst() {
    return j$.time.chrono.b.o(this.a.findFirst());
  }
  @Override
  public final IntSummaryStatistics summaryStatistics() {
    // The delegate's terminal operation runs first and uses up the stream, then an Error is always
    // thrown, so this method never returns a value.
    this.a.summaryStatistics();
    throw new Error("Java 8+ API desugaring (library desugaring) cannot convert from java.util.IntSummaryStatistics");
  }
  @Override
  public final IntStream skip(long n) {
    return convert(this.a.skip(n));
  }
  @Override
  public final OptionalInt findAny() {
    return j$.time.chrono.b.o(this.a.findAny());
  }
  @Override
  public final OptionalInt Z(IntBinaryOperator op) {
    // Z is the reduce without an identity, giving an empty optional on an empty stream; K below
    // starts from its identity, so K(0, addition) over no elements returns 0.
    return j$.time.chrono.b.o(this.a.reduce(Y.a(op)));
  }
  @Override
  public final boolean R(IntPredicate predicate) {
    return this.a.noneMatch(e0.a(predicate));
  }
  @Override
  public final IntStream X(IntPredicate predicate) {
    return convert(this.a.filter(e0.a(predicate)));
  }
  @Override
  public final OptionalInt max() {
    return j$.time.chrono.b.o(this.a.max());
  }
  @Override
  public final IntStream y(IntUnaryOperator mapper) {
    return convert(this.a.map(k0.a(mapper)));
  }
  @Override
  public final IntStream a0(IntConsumer action) {
    return convert(this.a.peek(a0.a(action)));
  }
  @Override
  public final IntStream limit(long maxSize) {
    return convert(this.a.limit(maxSize));
  }
  @Override
  public final IntStream sequential() {
    return convert(this.a.sequential());
  }
  @Override
  public final IntStream parallel() {
    return convert(this.a.parallel());
  }
  @Override
  public final IntStream sorted() {
    return convert(this.a.sorted());
  }
  @Override
  public final IntStream distinct() {
    return convert(this.a.distinct());
  }
  @Override
  public final Iterator iterator_2() {
    // Unlike iterator, iterator_2 returns the delegate's java.util.Iterator without wrapping.
    return ((java.util.stream.BaseStream) this.a).iterator();
  }
  @Override
  public final IntStream M(IntFunction mapper) {
    return convert(this.a.flatMap(c0.a(mapper)));
  }
  @Override
  public final Stream F(IntFunction mapper) {
    return X0.m0(this.a.mapToObj(c0.a(mapper)));
  }
  @Override
  public final Object j0(Supplier supplier, ObjIntConsumer accumulator, BiConsumer combiner) {
    // Each of the three arguments passes through its own helper before collect; T0.D and V0.d0
    // follow the same pattern.
    return this.a.collect(I0.a(supplier), C0.a(accumulator), z.a(combiner));
  }
  @Override
  public final void Q(IntConsumer action) {
    this.a.forEach(a0.a(action));
  }
  @Override
  public final OptionalInt min() {
    return j$.time.chrono.b.o(this.a.min());
  }
  @Override
  public final Spliterator.OfInt spliterator_2() {
    return s_2.a(this.a.spliterator());
  }
  @Override
  public final PrimitiveIterator.OfInt iterator() {
    return k_2.a(this.a.iterator());
  }
  @Override
  public final int sum() {
    // Primitive terminal results come straight from the delegate, so an int sum that overflows
    // wraps around just as in java streams.
    return this.a.sum();
  }
  @Override
  public final int K(int identity, IntBinaryOperator op) {
    return this.a.reduce(identity, Y.a(op));
  }
  @Override
  public final boolean L(IntPredicate predicate) {
    return this.a.allMatch(e0.a(predicate));
  }
  @Override
  public final int[] toArray() {
    return this.a.toArray();
  }
  @Override
  public final LongStream h(IntToLongFunction mapper) {
    return V0.m0(this.a.mapToLong(i0.a(mapper)));
  }
}
