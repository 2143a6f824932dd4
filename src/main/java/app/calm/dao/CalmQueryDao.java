/*
 * Declares read queries over the calm tables: entries joined with their translations and groups,
 * quotes by language, and one entry by id and language.
 */
package app.calm.dao;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;
import calm.meditation.mindfulnesss.calmdb.entities.CalmEntityGroupDto;
import calm.meditation.mindfulnesss.calmdb.entities.CalmQuoteEntity;

import java.util.List;

public interface CalmQueryDao {
  io.reactivex.rxjava3.core.Flowable<List<CalmEntityGroupDto>> getEntityGroups(String lang);

  io.reactivex.rxjava3.core.Flowable<List<CalmQuoteEntity>> getQuotesByLang(String lang);

  /**
   * The implementation fails the Single with an error when no row matches, rather than emitting
   * null.
   */
  io.reactivex.rxjava3.core.Single<CalmDto> getCalmDto(int id, String lang);
}
