/*
 * BranchLink built on a BranchUniversalObject and its LinkProperties. track submits the object for
 * search listing with the stored context. generateLink asks Branch for a short URL and hands the
 * callback's answer back to the suspending caller.
 */
package app.sharing;

import android.content.Context;

import app.links.BranchLink;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

public final class BranchShareContent extends BranchLink {
    public final Context context;

    public final BranchUniversalObject branchObject;

    public final LinkProperties linkProperties;


    public BranchShareContent(Context context, BranchUniversalObject branchObject, LinkProperties linkProperties) {
        super();
        this.context = context;
        this.branchObject = branchObject;
        this.linkProperties = linkProperties;
    }

    @Override
    public void track() {
        // Uses the context given at construction; nothing is returned or awaited.
        branchObject.listOnGoogleSearch(context);
    }

    // Suspends until Branch reports the generated link through the callback.
    @Override
    public Object generateLink(Continuation<? super String> continuation) {
        // Wrapping the intercepted continuation makes the callback's resume run on the caller's
        // dispatcher, and it allows only one resume.
        SafeContinuation safeContinuation = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
        branchObject.generateShortUrl(context, linkProperties, new LinkCreationCallback(safeContinuation));
        // If the callback already fired during generateShortUrl, this returns the URL at once, or
        // throws the failure. Otherwise it returns the suspended marker and the result arrives
        // later through the continuation.
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            // Reports the suspension to the coroutine debug probes only; the result is returned
            // unchanged.
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        return result;
    }

}
