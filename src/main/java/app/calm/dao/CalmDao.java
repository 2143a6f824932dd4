/*
 * Declares read queries over calm items, translations, groups and quotes filtered by language
 * code.
 */
package app.calm.dao;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;
import calm.meditation.mindfulnesss.calmdb.entities.CalmEntityGroupDto;
import calm.meditation.mindfulnesss.calmdb.entities.CalmQuoteEntity;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface CalmDao {
	Flow<List<CalmEntityGroupDto>> observeCalmEntityGroups(String lang);

	/**
	 * Suspend-style form: the continuation receives the calm item with its translation, or the
	 * method returns a suspension marker.
	 */
	Object loadCalmDto(int id, String lang, Continuation<? super CalmDto> cont);

	Flow<CalmQuoteEntity> observeQuote(int id, String lang);

	Flow<List<CalmDto>> observeCalmDtos(List<Integer> ids, String lang);

	Object loadCalmDtos(List<Integer> ids, String lang, Continuation<? super List<CalmDto>> cont);
}
