/*
 * Declares a suspend-style lookup of a single calm group by its id.
 */
package app.calm.dao;

import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupEntity;

import kotlin.coroutines.Continuation;

public interface CalmGroupDao {


	Object loadCalmGroup(long id, Continuation<? super CalmGroupEntity> $completion);


}
