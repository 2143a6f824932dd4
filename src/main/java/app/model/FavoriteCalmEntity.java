/*
 * An immutable record of an id, a calmId and a volume, plus a parentId that can be changed, with
 * value equality, hashing and a readable string over all four fields. Because setParentId changes
 * a field that equals and hashCode read, an instance should not be changed while it is a key in a
 * hash-based set or map.
 */
package app.model;

public final class FavoriteCalmEntity {
    public final int id;
    public final int calmId;
    public final float volume;
    /**
     * The only non-final field; setParentId replaces it after construction.
     */
    public long parentId;

    public FavoriteCalmEntity(int id, int calmId, float volume, long parentId) {
        this.id = id;
        this.calmId = calmId;
        this.volume = volume;
        this.parentId = parentId;
    }

    public final int getCalmId() {
        return calmId;
    }

    public final int getId() {
        return id;
    }

    public final long getParentId() {
        return parentId;
    }

    public final float getVolume() {
        return volume;
    }

    public final void setParentId(long parentId) {
        this.parentId = parentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FavoriteCalmEntity)) {
            return false;
        }
        FavoriteCalmEntity other = (FavoriteCalmEntity) o;
        if (id != other.id) {
            return false;
        }
        if (calmId != other.calmId) {
            return false;
        }
        // Float.compare is used instead of != so that two NaN volumes count as equal and 0.0f
        // differs from -0.0f, which agrees with floatToIntBits in hashCode.
        if (Float.compare(volume, other.volume) != 0) {
            return false;
        }
        return parentId == other.parentId;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31; for example id 1 and calmId 2
        // give 1*31+2 = 33 before the volume bits and parentId are mixed in.
        return ((id * 31 + calmId) * 31 + Float.floatToIntBits(volume)) * 31 + Long.hashCode(parentId);
    }

    @Override
    public String toString() {
        return "FavoriteCalmEntity(id=" + id + ", calmId=" + calmId + ", volume=" + volume + ", parentId=" + parentId + ")";
    }
}
