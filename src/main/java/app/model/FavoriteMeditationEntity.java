/*
 * A value record of an id, a label, a duration and a Calendar date, with equality, hashing and
 * toString over all four fields. Its equality is used inside FavoriteDto.equals, so two dtos match
 * only when these four values match.
 */
package app.model;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteMeditationEntity {
    public final int id;
    public final String label;
    public final long duration;
    public final Calendar date;

    public FavoriteMeditationEntity(int id, String label, long duration, Calendar date) {
        this.id = id;
        this.label = label;
        this.duration = duration;
        this.date = date;
    }

    public final Calendar getDate() {
        return date;
    }

    public final long getDuration() {
        return duration;
    }

    public final int getId() {
        return id;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoriteMeditationEntity)) {
            return false;
        }
        FavoriteMeditationEntity other = (FavoriteMeditationEntity) o;
        if (id != other.id) {
            return false;
        }
        // Null-aware comparison: two null labels are equal, and a null label never equals a
        // non-null one.
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        if (duration != other.duration) {
            return false;
        }
        // Calendar.equals compares the time in milliseconds and also the calendar's settings such
        // as time zone, so the same instant in different zones is not equal.
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the fields with multiplier 31; Long.hashCode(duration) folds the 64-bit value
        // to 32 bits by XORing its high and low halves.
        return ((id * 31 + label.hashCode()) * 31 + Long.hashCode(duration)) * 31 + date.hashCode();
    }

    @Override
    public String toString() {
        return "FavoriteMeditationEntity(id=" + id + ", label=" + label + ", duration=" + duration + ", date=" + date + ")";
    }
}
