package app.sharing;

import lg.e_2;

import nh.o_2;
import nh.p_2;

import qh.d_2;

/**
 * Turns Branch's link callback into exactly one resumeWith call on the stored continuation.
 */
public final class LinkCreationCallback implements lg.b_2.e_2 {
    public final d_2<String> continuation;

    public LinkCreationCallback(d_2<? super String> continuation) {
        this.continuation = (d_2<String>) continuation;
    }

    @Override
    public final void a(String url, e_2 error) {
        // Only the url decides the outcome. A null url fails with IllegalStateException, and the
        // error's details are dropped.
        if (url != null) {
            d_2<String> continuation = this.continuation;
            o_2.a_2 resultCompanion = o_2.a;
            continuation.resumeWith(o_2.a(url));
        } else {
            d_2<String> continuation = this.continuation;
            IllegalStateException exception = new IllegalStateException("Failure to create link");
            o_2.a_2 resultCompanion = o_2.a;
            continuation.resumeWith(o_2.a(p_2.a(exception)));
        }
    }
}
