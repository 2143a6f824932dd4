/*
 * A value record of an id, a text, emotions and feelings strings, a float rating and a Calendar
 * date, with equality, hashing and toString over all six fields. NoteDto relies on this equality
 * to compare whole notes.
 */
package app.model;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class NoteEntity {
    public final int id;
    public final String text;
    public final String emotions;
    public final String feelings;
    /**
     * Compared with Float.compare and hashed by its raw bits, so NaN equals NaN and 0.0f differs
     * from -0.0f.
     */
    public final float rating;
    public final Calendar date;

    public NoteEntity(int id, String text, String emotions, String feelings, float rating, Calendar date) {
        this.id = id;
        this.text = text;
        this.emotions = emotions;
        this.feelings = feelings;
        this.rating = rating;
        this.date = date;
    }

    public final Calendar getDate() {
        return date;
    }

    public final String getEmotions() {
        return emotions;
    }

    public final String getFeelings() {
        return feelings;
    }

    public final int getId() {
        return id;
    }

    public final float getRating() {
        return rating;
    }

    public final String getText() {
        return text;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoteEntity)) {
            return false;
        }
        NoteEntity other = (NoteEntity) o;
        if (id != other.id) {
            return false;
        }
        // Each string field is compared null-aware, so two nulls are equal and a null never equals
        // a non-null.
        if (!Intrinsics.areEqual(text, other.text)) {
            return false;
        }
        if (!Intrinsics.areEqual(emotions, other.emotions)) {
            return false;
        }
        if (!Intrinsics.areEqual(feelings, other.feelings)) {
            return false;
        }
        // The float comparison comes after the cheaper int and string checks; any mismatch ends
        // equals early.
        if (Float.compare(rating, other.rating) != 0) {
            return false;
        }
        // Calendar.equals also compares the time zone and other settings, so the same moment
        // stored in two zones does not match.
        if (!Intrinsics.areEqual(date, other.date)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds all six fields with multiplier 31 in declaration order; for example id 2 gives
        // 2*31 = 62 before the text hash is added, and later steps may overflow int, which is
        // allowed.
        return ((((id * 31 + text.hashCode()) * 31 + emotions.hashCode()) * 31 + feelings.hashCode()) * 31
                + Float.floatToIntBits(rating)) * 31 + date.hashCode();
    }

    @Override
    public String toString() {
        return "NoteEntity(id=" + id + ", text=" + text + ", emotions=" + emotions + ", feelings=" + feelings
                + ", rating=" + rating + ", date=" + date + ")";
    }
}
