/*
 * Groups one NoteEntity with its NoteCalmEntity list and its NoteQuote list, and compares, hashes
 * and prints the three by value. Equality needs an equal entity and both lists equal element by
 * element in the same order.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NoteDto {
    public final NoteEntity entity;
    public final List<NoteCalmEntity> calms;
    public final List<NoteQuote> quotes;

    public NoteDto(NoteEntity entity, List<NoteCalmEntity> calms, List<NoteQuote> quotes) {
        this.entity = entity;
        this.calms = calms;
        this.quotes = quotes;
    }

    public final List<NoteCalmEntity> getCalms() {
        return calms;
    }

    public final NoteEntity getEntity() {
        return entity;
    }

    public final List<NoteQuote> getQuotes() {
        return quotes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoteDto)) {
            return false;
        }
        NoteDto other = (NoteDto) o;
        // Compares entity, then calms, then quotes, and stops at the first mismatch; each check is
        // null-aware through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(entity, other.entity)) {
            return false;
        }
        if (!Intrinsics.areEqual(calms, other.calms)) {
            return false;
        }
        if (!Intrinsics.areEqual(quotes, other.quotes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Order-sensitive: the same calms in a different order give a different hash, as
        // List.equals also treats them as different.
        return (entity.hashCode() * 31 + calms.hashCode()) * 31 + quotes.hashCode();
    }

    @Override
    public String toString() {
        return "NoteDto(entity=" + entity + ", calms=" + calms + ", quotes=" + quotes + ")";
    }
}
