package j$.util;

import j$.util.function.Consumer;
import j$.util.function.DoubleConsumer;
import j$.util.function.IntConsumer;
import j$.util.function.LongConsumer;

public interface Spliterator<T> {
  boolean b(Consumer action);

  int characteristics();

  long estimateSize();

  void forEachRemaining(Consumer action);

  java.util.Comparator getComparator();

  long getExactSizeIfKnown();

  boolean hasCharacteristics(int characteristics);

  Spliterator trySplit();

  /**
   * Specialization for int elements, taking IntConsumer actions.
   */
  public interface b extends d<Integer, IntConsumer, b> {
    @Override
    boolean b(Consumer action);
    void forEachRemaining(IntConsumer action);
    @Override
    void forEachRemaining(Consumer action);
    boolean tryAdvance(IntConsumer action);
   b trySplit();
  }

  /**
   * Specialization for double elements, taking DoubleConsumer actions.
   */
  public interface a extends d<Double, DoubleConsumer, a> {
    @Override
    boolean b(Consumer action);
    void forEachRemaining(DoubleConsumer action);
    @Override
    void forEachRemaining(Consumer action);
    boolean tryAdvance(DoubleConsumer action);
    a trySplit();
  }

  /**
   * T_SPLITR names the implementing interface itself, so trySplit returns the same primitive kind
   * instead of a plain Spliterator.
   */
  interface d<T, T_CONS, T_SPLITR extends d<T, T_CONS, T_SPLITR>> extends  Spliterator<T> {
    void forEachRemaining(T_CONS action);
    boolean tryAdvance(T_CONS action);
    T_SPLITR trySplit();
  }
  /**
   * Specialization for long elements, taking LongConsumer actions.
   */
  public interface c extends d<Long, LongConsumer, c> {
    @Override
    boolean b(Consumer action);
    void forEachRemaining(LongConsumer action);
    @Override
    void forEachRemaining(Consumer action);
    boolean tryAdvance(LongConsumer action);
    c trySplit();
  }
}
