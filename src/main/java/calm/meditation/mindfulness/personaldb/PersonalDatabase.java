/*
 * Room database whose generated implementation supplies both DAOs, so callers reach stored data
 * only through these two abstract getters.
 */
package calm.meditation.mindfulness.personaldb;

import androidx.room.RoomDatabase;
import app.meditation.dao.CalmDao;
import app.meditation.dao.PersonalCoroutinesDao;

public abstract class PersonalDatabase extends RoomDatabase {

    public abstract PersonalCoroutinesDao getPersonalCoroutinesDao();

    public abstract CalmDao getCalmDao();
}
