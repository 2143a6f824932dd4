/*
 * Immutable value grouping one FavoriteMeditationEntity with its list of FavoriteCalmDto entries.
 */
package app.favorites;

import app.model.FavoriteMeditationEntity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteCalmsDto {
    public final FavoriteMeditationEntity entity;

    public final List<FavoriteCalmDto> calms;

    public FavoriteCalmsDto(FavoriteMeditationEntity entity, List<FavoriteCalmDto> calms) {
        this.entity = entity;
        this.calms = calms;
    }


    public final List<FavoriteCalmDto> getCalms() {
        return calms;
    }

    public final FavoriteMeditationEntity getEntity() {
        return entity;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteCalmsDto)) return false;

        FavoriteCalmsDto other = (FavoriteCalmsDto) o;
        if (!Intrinsics.areEqual(entity, other.entity)) return false;
        // List equality is ordered, so the same calms in a different order are not equal.
        if (!Intrinsics.areEqual(calms, other.calms)) return false;
        return true;
    }

    public int hashCode() {
        int result = entity.hashCode();
        // The list hash depends on element order and on each element's hashCode, so every
        // FavoriteCalmDto in the list needs a non-null entity and calm. entity itself must be
        // non-null too.
        result = result * 31 + calms.hashCode();
        return result;
    }

    public String toString() {
        return "FavoriteCalmsDto(entity=" + entity + ", calms=" + calms + ")";
    }
}
