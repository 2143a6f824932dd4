/*
 * Storage contract for meditation step rows and favorites: suspending methods take a Continuation
 * and return a result or the suspension marker, while observe methods return Flows of rows.
 */
package app.personal.repository;

import app.model.FavoriteCalmEntity;
import app.model.FavoriteDto;
import app.model.FavoriteMeditationEntity;
import app.model.MindfulnessStepEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface PersonalCoroutinesDataSource {
    Object countFavorites(Continuation<? super Integer> $completion);

    Flow<List<MindfulnessStepEntity>> observeAllCoroutines();

    Object insertFavorite(FavoriteMeditationEntity coroutine, List<FavoriteCalmEntity> subCoroutines,
                           Continuation<? super Unit> $completion);

    Flow<List<FavoriteDto>> observeFavoriteRows();

    Object insertStepRow(MindfulnessStepEntity coroutine, Continuation<? super Unit> $completion);

    Flow<List<MindfulnessStepEntity>> observeStepRows(long stepId);

    /**
     * Deletes by an int id, while observeStepRows takes a long step id.
     */
    Object deleteFavoriteRow(int id, Continuation<? super Unit> $completion);
}
