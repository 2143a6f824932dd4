package app.calm.dao;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;
import calm.meditation.mindfulnesss.calmdb.entities.CalmEntityGroupDto;
import calm.meditation.mindfulnesss.calmdb.entities.CalmQuoteEntity;

import java.util.List;

public interface CalmQueryDao {
  /**
   * Entries joined with their group and both translations in lang.
   */
  qg.c_2<List<CalmEntityGroupDto>> getEntityGroups(String lang);

  qg.c_2<List<CalmQuoteEntity>> getQuotesByLang(String lang);

  /**
   * CalmQueryDaoImpl raises an error rather than giving null when nothing matches.
   */
  qg.n_2<CalmDto> getCalmDto(int id, String lang);
}
