/*
 * Pairs one FavoriteMeditationEntity with its list of FavoriteCalmEntity items and compares,
 * hashes and prints the pair by value. Two dtos are equal only when their entities are equal and
 * their calm lists hold equal elements in the same order.
 */
package app.model;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteDto {
    public final FavoriteMeditationEntity entity;
    public final List<FavoriteCalmEntity> calms;

    public FavoriteDto(FavoriteMeditationEntity entity, List<FavoriteCalmEntity> calms) {
        this.entity = entity;
        this.calms = calms;
    }

    public final List<FavoriteCalmEntity> getCalms() {
        return calms;
    }

    public final FavoriteMeditationEntity getEntity() {
        return entity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoriteDto)) {
            return false;
        }
        FavoriteDto other = (FavoriteDto) o;
        // Intrinsics.areEqual is null-aware, so a null entity matches only another null entity and
        // otherwise defers to FavoriteMeditationEntity.equals.
        if (!Intrinsics.areEqual(entity, other.entity)) {
            return false;
        }
        if (!Intrinsics.areEqual(calms, other.calms)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // List.hashCode depends on element order, which agrees with the order-sensitive
        // List.equals used in equals.
        return entity.hashCode() * 31 + calms.hashCode();
    }

    @Override
    public String toString() {
        return "FavoriteDto(entity=" + entity + ", calms=" + calms + ")";
    }
}
