/*
 * Declares a suspending search over feeling texts and a Flow of feeling texts per language.
 */
package app.calm.dao;

import java.util.List;

public interface FeelingQueryDao {
  Object searchFeelings(
      String text, String lang, kotlin.coroutines.Continuation<? super List<String>> $completion);

  kotlinx.coroutines.flow.Flow<List<String>> observeFeelings(String lang);
}
