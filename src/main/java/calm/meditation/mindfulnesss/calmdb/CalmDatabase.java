package calm.meditation.mindfulnesss.calmdb;

import androidx.room.RoomDatabase;

import app.calm.dao.CalmDao;
import app.calm.dao.CalmGroupDao;
import app.calm.dao.CalmInsertDao;
import app.calm.dao.CalmPartialInsertDao;
import app.calm.dao.CalmQueryDao;
import app.calm.dao.FeelingInsertDao;
import app.calm.dao.FeelingQueryDao;

/**
 * Room database over the calm, group, translation, quote and feelings tables. Each accessor
 * returns the DAO of its declared type, whatever its method name says.
 */
public abstract class CalmDatabase extends RoomDatabase {
    public abstract CalmQueryDao groupDao();

    public abstract CalmGroupDao calmDao();

    public abstract CalmDao quoteDao();

    public abstract CalmInsertDao calmTranslationDao();

    public abstract CalmPartialInsertDao groupTranslationDao();

    public abstract FeelingQueryDao feelingDao();


    public abstract FeelingInsertDao settingsDao();
}
