/*
 * Holds one journal entry: an id, a date, a mood, lists of feelings and activities, a title and a
 * note, all set once in the constructor. It defines no equals or hashCode, so two entries with the
 * same values compare only by identity.
 */
package app.model;

import java.util.Calendar;
import java.util.List;

public final class JournalEntry {
    public final long id;
    public final Calendar date;
    public final String mood;
    public final List<String> feelings;
    public final List<String> activities;
    public final String title;
    public final String note;

    public JournalEntry(long id, Calendar date, String mood, List<String> feelings, List<String> activities,
            String title, String note) {
        this.id = id;
        this.date = date;
        this.mood = mood;
        // Both lists are stored as passed, without a copy, so later changes made through the
        // caller's list show through getFeelings and getActivities.
        this.feelings = feelings;
        this.activities = activities;
        this.title = title;
        this.note = note;
    }

    public final List<String> getActivities() {
        return activities;
    }

    public final Calendar getDate() {
        return date;
    }

    public final List<String> getFeelings() {
        return feelings;
    }

    public final long getId() {
        return id;
    }

    public final String getMood() {
        return mood;
    }

    public final String getNote() {
        return note;
    }

    public final String getTitle() {
        return title;
    }
}
