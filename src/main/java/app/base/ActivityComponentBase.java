package app.base;

/**
 * Lists no app injectors of its own, only the activity-scope interfaces shown.
 */
public abstract class ActivityComponentBase implements eg.b_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.b_2.d_2, jg.a_2 {
}
