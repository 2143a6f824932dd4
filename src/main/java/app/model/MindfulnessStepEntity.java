/*
 * A value record that links a stepId to a mindfulnessId under its own id, with a createdAt
 * timestamp, plus equality, hashing and toString over all four fields.
 */
package app.model;

import java.util.Calendar;

import kotlin.jvm.internal.Intrinsics;

public final class MindfulnessStepEntity {
    public final long id;
    public final long stepId;
    public final long mindfulnessId;
    public final Calendar createdAt;

    public MindfulnessStepEntity(long id, long stepId, long mindfulnessId, Calendar createdAt) {
        this.id = id;
        this.stepId = stepId;
        this.mindfulnessId = mindfulnessId;
        this.createdAt = createdAt;
    }

    public final Calendar getCreatedAt() {
        return createdAt;
    }

    public final long getId() {
        return id;
    }

    public final long getMindfulnessId() {
        return mindfulnessId;
    }

    public final long getStepId() {
        return stepId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MindfulnessStepEntity)) {
            return false;
        }
        MindfulnessStepEntity other = (MindfulnessStepEntity) o;
        if (id != other.id) {
            return false;
        }
        if (stepId != other.stepId) {
            return false;
        }
        if (mindfulnessId != other.mindfulnessId) {
            return false;
        }
        // Null-aware Calendar comparison; Calendar.equals also compares the time zone and other
        // settings, not just the instant.
        if (!Intrinsics.areEqual(createdAt, other.createdAt)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds each id as (int)(v ^ (v >>> 32)), so small ids hash to themselves:
        // id 1, stepId 2, mindfulnessId 3 give (1*31+2)*31+3 = 1026, before createdAt is added.
        return ((Long.hashCode(id) * 31 + Long.hashCode(stepId)) * 31 + Long.hashCode(mindfulnessId)) * 31
                + createdAt.hashCode();
    }

    @Override
    public String toString() {
        return "MindfulnessStepEntity(id=" + id + ", stepId=" + stepId + ", mindfulnessId=" + mindfulnessId
                + ", createdAt=" + createdAt + ")";
    }
}
