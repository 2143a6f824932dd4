/*
 * Connects callers to PersonalDbDataSource for journal entries. Reading is a flow taken straight
 * from the data source. Writing inserts one entry at a time as a single-element array. The
 * suspend-function result is then reduced to Unit unless the insert suspended.
 */
package app.data.mood;

import java.util.List;

import personaldb.PersonalDbDataSource;
import app.model.JournalEntry;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalRepository {
    public final PersonalDbDataSource dataSource;

    public PersonalRepository(PersonalDbDataSource personalDbDataSource) {
        Intrinsics.checkNotNullParameter(personalDbDataSource, "personalDbDataSource");
        this.dataSource = personalDbDataSource;
    }

    /**
     * Each collector gets the data source's flow directly; no mapping or caching happens here.
     */
    public final kotlinx.coroutines.flow.Flow<List<JournalEntry>> observeEntries() {
        return dataSource.getEntries();
    }

    public final Object saveEntry(JournalEntry entry, kotlin.coroutines.Continuation<? super Unit> continuation) {
        Object result = dataSource.insertEntries(new JournalEntry[]{entry}, continuation);
        // If the insert returns the value of IntrinsicsKt.getCOROUTINE_SUSPENDED(), that value is passed back unchanged; any
        // other result becomes Unit.INSTANCE.
        return result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
