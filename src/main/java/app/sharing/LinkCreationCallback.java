/*
 * Branch link-creation listener that resumes a coroutine with the created URL on success, or with
 * an IllegalStateException when no URL comes back.
 */
package app.sharing;

import io.branch.referral.BranchError;

import kotlin.Result;
import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class LinkCreationCallback implements io.branch.referral.Branch.BranchLinkCreateListener {
    public final Continuation<String> continuation;

    public LinkCreationCallback(Continuation<? super String> continuation) {
        // Unchecked cast; resuming with a String is valid for any continuation expecting a
        // supertype of String.
        this.continuation = (Continuation<String>) continuation;
    }

    @Override
    public final void onLinkCreate(String url, BranchError error) {
        // A non-null URL counts as success whatever the error argument holds.
        if (url != null) {
            Continuation<String> continuation = this.continuation;
            Result.Companion resultCompanion = Result.Companion;
            // At runtime a successful Kotlin Result is the raw value, so passing url resumes the
            // caller with it.
            continuation.resumeWith(url);
        } else {
            Continuation<String> continuation = this.continuation;
            IllegalStateException exception = new IllegalStateException("Failure to create link");
            Result.Companion resultCompanion = Result.Companion;
            // The caller sees this exception thrown from its suspension point. The BranchError
            // details are not included.
            continuation.resumeWith(ResultKt.createFailure(exception));
        }
    }
}
