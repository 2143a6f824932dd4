package app.calm.dao;

import java.util.List;

public interface FeelingQueryDao {
  /**
   * text goes into LIKE unchanged; callers add any % wildcards.
   */
  Object searchFeelings(
      String text, String lang, qh.d_2<? super List<String>> $completion);

  li.f_2<List<String>> observeFeelings(String lang);
}
