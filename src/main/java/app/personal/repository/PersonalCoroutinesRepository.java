/*
 * Implements the step and favorite contract by forwarding each call to PersonalCoroutinesDao. Flow
 * and count calls return the DAO's value as it is. The three Unit writes pass the suspension
 * marker through but replace any other DAO result with Unit, so callers never see what the DAO
 * returned.
 */
package app.personal.repository;

import app.meditation.dao.PersonalCoroutinesDao;
import app.model.FavoriteCalmEntity;
import app.model.FavoriteDto;
import app.model.FavoriteMeditationEntity;
import app.model.MindfulnessStepEntity;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalCoroutinesRepository implements PersonalCoroutinesDataSource {
    public final PersonalCoroutinesDao dao;

    public PersonalCoroutinesRepository(PersonalCoroutinesDao personalCoroutinesDao) {
        Intrinsics.checkNotNullParameter(personalCoroutinesDao, "personalCoroutinesDao");
        this.dao = personalCoroutinesDao;
    }

    @Override
    public Object countFavorites(Continuation<? super Integer> $completion) {
        // The DAO's value, whether the suspension marker or the count, is returned untouched.
        return this.dao.count($completion);
    }

    @Override
    public Flow<List<MindfulnessStepEntity>> observeAllCoroutines() {
        return this.dao.observeAll();
    }

    @Override
    public Object insertFavorite(FavoriteMeditationEntity coroutine, List<FavoriteCalmEntity> subCoroutines, Continuation<? super Unit> $completion) {
        Object local = this.dao.insertFavorite(coroutine, subCoroutines, $completion);
        // A suspended call hands back the suspension marker; otherwise the call has already completed.
        return local == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? local : Unit.INSTANCE;
    }

    @Override
    public Flow<List<FavoriteDto>> observeFavoriteRows() {
        return this.dao.observeFavorites();
    }

    @Override
    public Object insertStepRow(MindfulnessStepEntity coroutine, Continuation<? super Unit> $completion) {
        // Same handling as insertFavorite: the marker passes through, and any completed DAO result
        // becomes Unit.
        Object local = this.dao.insert(coroutine, $completion);
        return local == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? local : Unit.INSTANCE;
    }

    @Override
    public Flow<List<MindfulnessStepEntity>> observeStepRows(long stepId) {
        return dao.observeStep(stepId);
    }

    @Override
    public Object deleteFavoriteRow(int id, Continuation<? super Unit> $completion) {
        // Deletes by favorite row id; a completed deletion still yields Unit, whatever the DAO
        // produced.
        Object local = dao.deleteById(id, $completion);
        return local == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? local : Unit.INSTANCE;
    }
}
