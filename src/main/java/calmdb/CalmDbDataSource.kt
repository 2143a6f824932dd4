package calmdb

import calm.meditation.mindfulnesss.calmdb.CalmDatabase
import calm.meditation.mindfulnesss.calmdb.entities.CalmDto
import kotlinx.coroutines.flow.Flow

/**
 * Calm catalogue reads for notes and favourites. locale is the language tag stored in the
 * tables' lang columns.
 */
class CalmDbDataSource(private val database: CalmDatabase) {

    fun observeFeelings(locale: String): Flow<List<String>> = database.feelingQueryDao().observeFeelings(locale)

    /**
     * Feeling texts LIKE pattern (callers add the % wildcards).
     */
    suspend fun searchCalmNames(pattern: String, localeTag: String): List<String> =
        database.feelingQueryDao().searchFeelings(pattern, localeTag)

    suspend fun getCalmDtos(ids: List<Int>, locale: String): List<CalmDto> =
        database.calmDao().loadCalmDtos(ids, locale)

    fun observeCalmsByIds(ids: List<Int>, locale: String): Flow<List<CalmDto>> =
        database.calmDao().observeCalmDtos(ids, locale)
}
