/*
 * Immutable value holding a calm id and a volume.
 */
package app.favorites;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteCalmInsertion {

    public final int calmId;

    public final float volume;


    public FavoriteCalmInsertion(int calmId, float volume) {
        this.calmId = calmId;
        this.volume = volume;
    }

    public final int getCalmId() {
        return calmId;
    }

    public final float getVolume() {
        return volume;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FavoriteCalmInsertion)) return false;

        FavoriteCalmInsertion other = (FavoriteCalmInsertion) o;
        if (calmId != other.calmId) return false;
        // Boxing makes this Float.equals, which compares bit patterns: NaN equals NaN, while 0.0f
        // and -0.0f differ. That matches the floatToIntBits used in hashCode.
        if (!Intrinsics.areEqual((Float) volume, (Float) other.volume)) return false;
        return true;
    }

    public int hashCode() {
        int result = calmId;
        // Example: calmId 3 and volume 0.5f give 3 * 31 + 1056964608 = 1056964701.
        result = result * 31 + Float.floatToIntBits(volume);
        return result;
    }

    public String toString() {
        // The printed label is FavoriteCalmInsertionEntity, not the class name.
        return "FavoriteCalmInsertionEntity(calmId=" + calmId + ", volume=" + volume + ")";
    }
}
