/*
 * Immutable value pairing one FavoriteCalmEntity with its CalmDto.
 */
package app.favorites;

import app.model.FavoriteCalmEntity;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteCalmDto {
    public final FavoriteCalmEntity entity;

    public final CalmDto calm;

    public FavoriteCalmDto(FavoriteCalmEntity entity, CalmDto calm) {
        this.entity = entity;
        this.calm = calm;
    }

    public final CalmDto getCalm() {
        return calm;
    }

    public final FavoriteCalmEntity getEntity() {
        return entity;
    }

    /**
     * Two instances are equal when both fields compare equal. The comparison tolerates null
     * fields.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteCalmDto)) return false;

        FavoriteCalmDto other = (FavoriteCalmDto) o;
        if (!Intrinsics.areEqual(entity, other.entity)) return false;
        if (!Intrinsics.areEqual(calm, other.calm)) return false;
        return true;
    }

    public int hashCode() {
        // Both fields must be non-null here, because hashCode is called on each directly. The
        // usual 31 multiplier combines the two hashes.
        int result = entity.hashCode();
        result = result * 31 + calm.hashCode();
        return result;
    }

    public String toString() {
        return "FavoriteCalmDto(entity=" + entity + ", calm=" + calm + ")";
    }
}
