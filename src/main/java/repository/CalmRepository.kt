package repository

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto
import calm.meditation.mindfulnesss.calmdb.entities.CalmEntityGroupDto
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupEntity
import calmdb.CalmDbGateway
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import locale.LocaleRepository
import music.MusicItem

/**
 * Calms and groups of the catalogue in the current language (read when each call is made).
 */
class CalmRepository(
    private val calmDbGateway: CalmDbGateway,
    private val localeRepository: LocaleRepository
) {
    private val database get() = calmDbGateway.database

    /**
     * Fails with EmptyResultSetException when the calm has no row in the current language.
     */
    fun getCalmFlowable(calmId: Int): Single<CalmDto> =
        database.calmQueryDao().getCalmDto(calmId, localeRepository.getLocaleTag())
            .subscribeOn(Schedulers.io())

    suspend fun getGroup(groupId: Long): CalmGroupEntity {
        val group: CalmGroupEntity? = database.calmGroupDao().loadCalmGroup(groupId)
        return checkNotNull(group) { "No calm group $groupId" }
    }

    suspend fun getCalm(calmId: Int): CalmDto {
        val locale = localeRepository.getLocaleTag()
        val calm: CalmDto? = database.calmDao().loadCalmDto(calmId, locale)
        return checkNotNull(calm) { "No calm $calmId in $locale" }
    }

    /**
     * Every calm with its group, ordered by group, again after each catalogue change.
     */
    fun getAllCalms(): Flowable<List<CalmEntityGroupDto>> =
        database.calmQueryDao().getEntityGroups(localeRepository.getLocaleTag())

    fun observeCalms(): Flowable<List<CalmEntityGroupDto>> = getAllCalms()

    fun observeMusic(): Flow<List<MusicItem>> =
        database.calmDao().observeCalmEntityGroups(localeRepository.getLocaleTag())
            .map { rows -> rows.map { MusicItem(it.calm) } }
}
