package app.data.mood;

import java.util.List;

import app.datasource.PersonalDbDataSource;
import app.model.JournalEntry;
import nh.w_2;
import zh.k_2;

public final class PersonalRepository {
    public final PersonalDbDataSource dataSource;

    public PersonalRepository(PersonalDbDataSource personalDbDataSource) {
        k_2.e(personalDbDataSource, "personalDbDataSource");
        this.dataSource = personalDbDataSource;
    }

    public final li.f_2<List<JournalEntry>> observeEntries() {
        return dataSource.getEntries();
    }

    public final Object saveEntry(JournalEntry entry, qh.d_2<? super w_2> continuation) {
        // The single entry goes into a one-element array for the batch insert.
        Object result = dataSource.insertEntries(new JournalEntry[]{entry}, continuation);
        // If the insert returns the value of rh.c_2.d(), that value is passed back unchanged; any
        // other result becomes w_2.a.
        return result == rh.c_2.d() ? result : w_2.a;
    }
}
