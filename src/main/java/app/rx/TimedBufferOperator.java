/*
 * Rx operator that turns each item into a sliding-window list. Every arriving item is appended to
 * a per-subscriber buffer, items at least the time span older than the scheduler's clock are
 * dropped, and the remaining buffer is emitted. Expiry happens only when an item arrives, never on
 * a timer.
 */
package app.rx;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.timing.TimestampedItem;

import rx.Observable;
import rx.Producer;
import rx.Scheduler;
import rx.Subscriber;

public final class TimedBufferOperator<T extends TimestampedItem> implements Observable.Operator<List<T>, T> {

  private final long timeSpanMillis;
  private final Scheduler scheduler;

  public TimedBufferOperator(long timeSpan, TimeUnit unit, Scheduler scheduler) {
    timeSpanMillis = unit.toMillis(timeSpan);
    this.scheduler = scheduler;
  }

  @Override
  public Subscriber<? super T> call(Subscriber<? super List<T>> child) {
    final TimedBufferSubscriber subscriber = new TimedBufferSubscriber(child);
    // Ties the upstream subscription to the child, so unsubscribing downstream also stops
    // upstream.
    child.add(subscriber);
    return subscriber;
  }

  private final class TimedBufferSubscriber extends Subscriber<T> {

    private final Subscriber<? super List<T>> child;
    private final LinkedList<T> buffer = new LinkedList<>();

    TimedBufferSubscriber(Subscriber<? super List<T>> actual) {
      this.child = actual;
    }

    private void evictExpired() {
      final long currentTime = scheduler.now();
      Iterator<T> iterator = buffer.iterator();
      while (iterator.hasNext()) {
        T timestampedItem = iterator.next();
        // With a 5-second span and items stamped at 0 s and 3 s, an item arriving at 6 s evicts
        // the first (6000 ms elapsed) and keeps the second (3000 ms), emitting the 3 s and 6 s
        // items.
        if (currentTime - timestampedItem.getTimestamp() >= timeSpanMillis) {
          iterator.remove();
        }
      }
    }

    @Override
    public void setProducer(Producer producer) {
      child.setProducer(producer);
    }

    @Override
    public void onNext(T t) {
      buffer.add(t);
      evictExpired();
      // Emits the same LinkedList instance every time, and later items change it, so a consumer
      // that keeps the list will see it change.
      child.onNext(buffer);
    }

    @Override
    public void onCompleted() {
      child.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
      child.onError(e);
    }
  }
}
