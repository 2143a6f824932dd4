/*
 * A value record of an id, a calmId, a volume, a parentId and a duration, with equality, hashing
 * and toString over all five fields. Unlike FavoriteCalmEntity, every field is final, so an
 * instance is safe to keep as a hash key.
 */
package app.model;

public final class NoteCalmEntity {
    public final int id;
    /**
     * A long here, while FavoriteCalmEntity stores its calmId as an int.
     */
    public final long calmId;
    public final float volume;
    public final long parentId;
    public final long duration;

    public NoteCalmEntity(int id, long calmId, float volume, long parentId, long duration) {
        this.id = id;
        this.calmId = calmId;
        this.volume = volume;
        this.parentId = parentId;
        this.duration = duration;
    }

    public final long getCalmId() {
        return calmId;
    }

    public final long getDuration() {
        return duration;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoteCalmEntity)) {
            return false;
        }
        NoteCalmEntity other = (NoteCalmEntity) o;
        if (id != other.id) {
            return false;
        }
        if (calmId != other.calmId) {
            return false;
        }
        // Float.compare makes two NaN volumes equal and keeps 0.0f and -0.0f apart, in line with
        // floatToIntBits in hashCode.
        if (Float.compare(volume, other.volume) != 0) {
            return false;
        }
        if (parentId != other.parentId) {
            return false;
        }
        return duration == other.duration;
    }

    @Override
    public int hashCode() {
        // Chains the five fields with multiplier 31; the long fields are folded by Long.hashCode
        // and the volume by its raw IEEE bits.
        return (((id * 31 + Long.hashCode(calmId)) * 31 + Float.floatToIntBits(volume)) * 31 + Long.hashCode(parentId)) * 31
                + Long.hashCode(duration);
    }

    @Override
    public String toString() {
        return "NoteCalmEntity(id=" + id + ", calmId=" + calmId + ", volume=" + volume + ", parentId=" + parentId
                + ", duration=" + duration + ")";
    }
}
