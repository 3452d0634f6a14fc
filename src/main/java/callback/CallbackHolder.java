package callback;

/** A page's source list receiver, held by the list's parser (com.bumptech.glide.MultiRoleCallback.parseSources). */
public class CallbackHolder {
    public final Object listener;

    public CallbackHolder(Object listener) {
        this.listener = listener;
    }
}
