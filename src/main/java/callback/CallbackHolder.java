package callback;

/** A page's source list receiver, held by com.bumptech.glide.MultiRoleCallback while it parses that list. */
public class CallbackHolder {
    /**
     * Set once at construction, so the receiver stays the same for the whole parse.
     */
    public final Object listener;

    public CallbackHolder(Object listener) {
        this.listener = listener;
    }
}
