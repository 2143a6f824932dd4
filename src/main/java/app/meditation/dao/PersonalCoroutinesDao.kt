/*
 * Declares suspend and Flow-based storage operations for favourites and mindfulness steps;
 * insertFavorite, the one default method, chains insertAndGetId and updateAll so children
 * reference the parent's generated id.
 */
package app.meditation.dao

import app.model.FavoriteCalmEntity
import app.model.FavoriteDto
import app.model.FavoriteMeditationEntity
import app.model.MindfulnessStepEntity
import kotlinx.coroutines.flow.Flow

interface PersonalCoroutinesDao {
	// Inserts the favourite, links every entity to its new id, then stores the entities.
	suspend fun insertFavorite(
		favoriteItem: FavoriteMeditationEntity,
		entities: List<FavoriteCalmEntity>
	) {
		insertAndGetId(favoriteItem).also {
			entities.forEach { entity -> entity.parentId = it }
			// The list is spread into the vararg, so an empty list still calls updateAll, with no
			// arguments.
			updateAll(*entities.toTypedArray())
		}
	}

	suspend fun insertAndGetId(favoriteItem: FavoriteMeditationEntity): Long

	suspend fun updateAll(vararg entities: FavoriteCalmEntity)

	fun observeFavorites(): Flow<List<FavoriteDto>>

	suspend fun insert(step: MindfulnessStepEntity)

	fun observeStep(stepId: Long): Flow<List<MindfulnessStepEntity>>

	fun observeAll(): Flow<List<MindfulnessStepEntity>>

	suspend fun deleteById(id: Int)

	suspend fun count():Int

}
