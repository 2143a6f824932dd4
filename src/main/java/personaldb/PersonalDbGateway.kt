package personaldb

import android.content.Context
import androidx.room.Room
import app.personal.repository.PersonalCoroutinesRepository
import app.personal.repository.PersonalNotesRepository
import calm.meditation.mindfulness.personaldb.PersonalDatabase

/**
 * Opens the personal database (PersonalDatabase, schema 3) in the app's files and exposes it as
 * one data source.
 */
class PersonalDbGateway(context: Context) {

    private val database: PersonalDatabase =
        Room.databaseBuilder(context.applicationContext, PersonalDatabase::class.java, DATABASE_NAME).build()

    val dataSource: PersonalDbDataSource = PersonalDbDataSourceImpl(
        PersonalNotesRepository(database.calmDao),
        PersonalCoroutinesRepository(database.personalCoroutinesDao),
    )

    companion object {
        const val DATABASE_NAME = "personal_database"
    }
}
