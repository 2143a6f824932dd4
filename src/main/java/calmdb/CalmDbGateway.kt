package calmdb

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import backend.BackendHost
import calm.meditation.mindfulnesss.calmdb.CalmDatabase

/**
 * Opens the calm catalogue database. The catalogue ships with the app as the SQL of
 * [SEED_ASSET], run once when the database file is created.
 */
class CalmDbGateway(context: Context) {

    private val appContext: Context = context.applicationContext

    val database: CalmDatabase = Room.databaseBuilder(appContext, CalmDatabase::class.java, DATABASE_NAME)
        .addCallback(object : RoomDatabase.Callback() {
            override fun onCreate(db: SupportSQLiteDatabase) {
                seed(db)
            }
        })
        .build()

    val dataSource: CalmDbDataSource = CalmDbDataSource(database)

    // Runs inside the transaction that creates the tables, so a failed seed leaves no database.
    private fun seed(db: SupportSQLiteDatabase) {
        appContext.assets.open(SEED_ASSET).bufferedReader(Charsets.UTF_8).use { reader ->
            val statement = StringBuilder()
            reader.lineSequence()
                .filter { it.isNotBlank() && !it.trimStart().startsWith("--") }
                .forEach { line ->
                    statement.append(line).append('\n')
                    if (line.trimEnd().endsWith(";")) {
                        db.execSQL(statement.toString())
                        statement.setLength(0)
                    }
                }
        }
        // The catalogue names the content server at its default address; sounds and images come from where
        // BackendHost points.
        db.execSQL(
            "UPDATE calm_table SET c_music_file_name = replace(c_music_file_name, ?, ?), c_image_url = replace(c_image_url, ?, ?)",
            arrayOf(BackendHost.DEFAULT_URL, BackendHost.baseUrl, BackendHost.DEFAULT_URL, BackendHost.baseUrl)
        )
    }

    companion object {
        const val DATABASE_NAME = "calm_database"
        const val SEED_ASSET = "calm_catalogue.sql"
    }
}
