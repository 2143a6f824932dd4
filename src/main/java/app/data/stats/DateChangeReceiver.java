/*
 * Keeps the current day available as a stream. The constructor emits a calendar for now into a
 * subject that replays its latest value, then registers for the system date-change broadcast. Each
 * broadcast calls updateDate, which stores a fresh calendar and pushes it to subscribers.
 * Registration happens in the constructor, so unregister must be called before the context goes
 * away.
 */
package app.data.stats;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class DateChangeReceiver extends BroadcastReceiver {
    public final Context context;
    /**
     * Never empty once construction finishes, so a subscriber that arrives later gets the latest
     * date at once.
     */
    public final io.reactivex.rxjava3.subjects.BehaviorSubject<DateChangedEvent> dateSubject;
    public Calendar currentDate;

    public DateChangeReceiver(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        io.reactivex.rxjava3.subjects.BehaviorSubject<DateChangedEvent> create = io.reactivex.rxjava3.subjects.BehaviorSubject.create();
        this.dateSubject = create;

        Calendar currentCalendar1 = Calendar.getInstance();
        currentCalendar1.add(Calendar.DAY_OF_YEAR, -1); // Установить на один день назад
        currentDate = currentCalendar1;

        Calendar currentCalendar2 = Calendar.getInstance();
        currentDate = currentCalendar2;

        io.reactivex.rxjava3.subjects.BehaviorSubject<DateChangedEvent> subject = dateSubject;
        Intrinsics.checkNotNullExpressionValue(currentCalendar2, "newDate");
        DateChangedEvent dateChangedEvent = new DateChangedEvent(currentCalendar2);
        // Emitting before registering means the subject already holds a value before the first
        // broadcast can arrive.
        subject.onNext(dateChangedEvent);

        context.registerReceiver(this, new IntentFilter("android.intent.action.DATE_CHANGED"));
    }

    public final io.reactivex.rxjava3.subjects.BehaviorSubject<DateChangedEvent> getDateSubject() {
        return this.dateSubject;
    }

    /**
     * Reads the device clock in the default time zone when called, rather than any date carried by
     * the broadcast.
     */
    public final void updateDate() {
        Calendar previousCalendar = Calendar.getInstance();
        this.currentDate = previousCalendar;
        io.reactivex.rxjava3.subjects.BehaviorSubject<DateChangedEvent> subject = this.dateSubject;
        Intrinsics.checkNotNullExpressionValue(previousCalendar, "previousCalendar");
        subject.onNext(new DateChangedEvent(previousCalendar));
    }

    /**
     * Calling this a second time throws, because the receiver is no longer registered.
     */
    public final void unregister() {
        this.context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context2, Intent intent) {
        updateDate();
    }

    /**
     * Immutable holder for the calendar that was current when the event was emitted.
     */
    public static final class DateChangedEvent {
        public final Calendar calendar;

        public DateChangedEvent(Calendar calendar2) {
            Intrinsics.checkNotNullParameter(calendar2, "calendar");
            this.calendar = calendar2;
        }

        public final Calendar getCalendar() {
            return this.calendar;
        }
    }
}
