package quotes

import calm.meditation.mindfulnesss.calmdb.entities.CalmQuoteEntity
import calmdb.CalmDbGateway
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import locale.LocaleRepository

/**
 * Quotes of the catalogue in the current language (read when each call is made).
 */
class QuotesRepository(
    private val calmDbGateway: CalmDbGateway,
    private val localeRepository: LocaleRepository
) {
    fun getQuotes(): Flowable<List<CalmQuoteEntity>> =
        calmDbGateway.database.calmQueryDao().getQuotesByLang(localeRepository.getLocaleTag())

    fun observeQuote(id: Int): Flow<CalmQuoteEntity> =
        calmDbGateway.database.calmDao().observeQuote(id, localeRepository.getLocaleTag())
}
