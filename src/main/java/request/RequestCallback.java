package request;

import result.ResultCallback;

/** A source request's receiver, held by the request's answer callbacks (com.bumptech.glide.MultiRoleCallback). */
public class RequestCallback {
    public final ResultCallback callback;

    /**
     * callback is stored as given and may be null.
     */
    public RequestCallback(ResultCallback callback) {
        this.callback = callback;
    }
}
