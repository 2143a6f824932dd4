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
 * is named after the DAO type it returns.
 */
public abstract class CalmDatabase extends RoomDatabase {
    public abstract CalmQueryDao calmQueryDao();

    public abstract CalmGroupDao calmGroupDao();

    public abstract CalmDao calmDao();

    public abstract CalmInsertDao calmInsertDao();

    public abstract CalmPartialInsertDao calmPartialInsertDao();

    public abstract FeelingQueryDao feelingQueryDao();


    public abstract FeelingInsertDao feelingInsertDao();
}
