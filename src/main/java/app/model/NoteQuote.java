/*
 * An immutable value linking one note to one quote by their ids, with its own id. Equality,
 * hashing and toString use all three fields. Two links joining the same note and quote are unequal
 * if their ids differ.
 */
package app.model;

/**
 * Link row between a note and a quote of the calm database (notes_quote_table).
 */
public final class NoteQuote {
    public final long id;
    public final long quoteId;
    public final long noteId;

    public NoteQuote(long id, long quoteId, long noteId) {
        this.id = id;
        this.quoteId = quoteId;
        this.noteId = noteId;
    }

    public final long getId() {
        return id;
    }

    public final long getNoteId() {
        return noteId;
    }

    public final long getQuoteId() {
        return quoteId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoteQuote)) {
            return false;
        }
        NoteQuote other = (NoteQuote) o;
        return id == other.id && quoteId == other.quoteId && noteId == other.noteId;
    }

    @Override
    public int hashCode() {
        // The three ids are folded in field order with multiplier 31, so links that are equal by
        // equals always hash alike.
        return (Long.hashCode(id) * 31 + Long.hashCode(quoteId)) * 31 + Long.hashCode(noteId);
    }

    @Override
    public String toString() {
        return "NoteQuote(id=" + id + ", quoteId=" + quoteId + ", noteId=" + noteId + ")";
    }
}
