package app.sharing;

import android.content.Context;

import app.links.BranchLink;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import qh.d_2;
import qh.i_2;

import rh.b_2;
import rh.c_2;

import sh.h_2;

/**
 * Holds one Branch universal object with its context and link properties. share() and
 * generateLink() act on that same object.
 */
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
    public void share() {
        branchObject.k(context);
    }

    // Suspends until Branch reports the generated link through the callback.
    @Override
    public Object generateLink(d_2<? super String> continuation) {
        i_2 safeContinuation = new i_2<>(b_2.c(continuation));
        // The link arrives through LinkCreationCallback, which resumes with the URL or with an
        // IllegalStateException.
        branchObject.a(context, linkProperties, new LinkCreationCallback(safeContinuation));
        Object result = safeContinuation.a();
        if (result == c_2.d()) {
            h_2.c(continuation);
        }
        return result;
    }

}
