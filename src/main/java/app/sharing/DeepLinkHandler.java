/*
 * Starts or restarts a Branch session for an activity and reports the canonical identifier from
 * the session data through a callback. Share content is created by the injected
 * ShareContentFactory. startSession stores the callback before starting Branch, and branchListener
 * reads it when Branch answers.
 */
package app.sharing;

import android.app.Activity;
import android.content.Context;

import app.links.BranchLink;
import app.links.BranchRepository;
import app.links.ShareContentFactory;

import locale.LocaleRepository;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class DeepLinkHandler extends BranchRepository {
    public final ShareContentFactory factory;

    /**
     * Set on each startSession call, replacing any earlier callback. Null until the first call.
     */
    public Function1<? super String, Unit> callback;

    public DeepLinkHandler(Context context, LocaleRepository localeRepository, ShareContentFactory deepLinkingFactory) {
        super();
        // Only the factory is kept; context and localeRepository are not stored.
        factory = deepLinkingFactory;
    }

    @Override
    public BranchLink createShareContent(CalmDto calmDto) {
        // The factory decides which BranchLink to build for the CalmDto.
        return factory.createShareContent(calmDto);
    }

    @Override
    public void startSession(Activity activity,  boolean skipIntent, Function1<? super String, Unit> callback) {
        // Stored before the session starts so that the listener finds it even if Branch answers
        // synchronously.
        this.callback = callback;
        // When skipIntent is false, a fresh init uses the activity intent's data URI, or null if
        // there is no intent. When it is true, reInit reuses the current session with no new data.
        if(!skipIntent) {
            io.branch.referral.Branch.sessionBuilder(activity).withCallback(branchListener).withData(activity.getIntent() != null ? activity.getIntent().getData() : null).init();
        } else {
            io.branch.referral.Branch.sessionBuilder(activity).withCallback(branchListener).reInit();
        }
    }

    /**
     * Invokes the callback only when the session JSON is non-null and has a $canonical_identifier
     * key. The error argument is not inspected. Any exception, including a JSON read failure or
     * one thrown by the callback, is swallowed, so the callback is then not invoked or its failure
     * goes unseen.
     */
    public final io.branch.referral.Branch.BranchReferralInitListener branchListener = (json, error) -> {
        try {
            if(json != null) {
                if(json.has("$canonical_identifier")) {
                    // Read once into a local so that the null check and the call use the same
                    // reference.
                    Function1<? super String, Unit> callback = this.callback;
                    if(callback != null) {
                        String canonicalIdentifier = json.getString("$canonical_identifier");
                        callback.invoke(canonicalIdentifier);
                    }
                }
            }
        } catch (Exception ignored) {

        }
    };

}
