/*
 * Declares a spliterator contract covering one-at-a-time traversal with tryAdvance, bulk
 * traversal, size estimates, characteristic flags and splitting. It also declares int, long and
 * double variants whose methods take primitive consumers, so elements can be handed over without
 * boxing. Each variant keeps the boxed Consumer overloads as well.
 */
package j$.util;

import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;

public interface Spliterator<T> {
  boolean tryAdvance(Consumer action);

  int characteristics();

  long estimateSize();

  void forEachRemaining(Consumer action);

  java.util.Comparator getComparator();

  long getExactSizeIfKnown();

  boolean hasCharacteristics(int characteristics);

  Spliterator trySplit();

  public interface OfInt extends OfPrimitive<Integer, IntConsumer, OfInt> {
    @Override
    boolean tryAdvance(Consumer action);
    void forEachRemaining(IntConsumer action);
    @Override
    void forEachRemaining(Consumer action);
    boolean tryAdvance(IntConsumer action);
   OfInt trySplit();
  }

  public interface OfDouble extends OfPrimitive<Double, DoubleConsumer, OfDouble> {
    @Override
    boolean tryAdvance(Consumer action);
    void forEachRemaining(DoubleConsumer action);
    @Override
    void forEachRemaining(Consumer action);
    boolean tryAdvance(DoubleConsumer action);
    OfDouble trySplit();
  }

  /**
   * T_SPLITR is the variant's own type, so trySplit on OfInt returns an OfInt instead of a plain
   * Spliterator. T_CONS is the primitive consumer that variant accepts.
   */
  interface OfPrimitive<T, T_CONS, T_SPLITR extends OfPrimitive<T, T_CONS, T_SPLITR>> extends  Spliterator<T> {
    void forEachRemaining(T_CONS action);
    boolean tryAdvance(T_CONS action);
    T_SPLITR trySplit();
  }
  public interface OfLong extends OfPrimitive<Long, LongConsumer, OfLong> {
    @Override
    boolean tryAdvance(Consumer action);
    void forEachRemaining(LongConsumer action);
    @Override
    void forEachRemaining(Consumer action);
    boolean tryAdvance(LongConsumer action);
    OfLong trySplit();
  }
}
