package imageload;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * A Glide request listener told only whether the image came or failed; Glide then goes on and
 * sets the image (or the error drawable) on its target itself.
 */
public interface ImageLoadListener<R> extends RequestListener<R> {
    void onLoadFailed(GlideException glideException);

    /**
     * Receives the resource as Object; the model, target, data source and first-resource flag are
     * dropped.
     */
    void onResourceReady(Object resource);

    @Override
    default boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
        onLoadFailed(e);
        return false;
    }

    @Override
    default boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
        onResourceReady(resource);
        // Returning true would tell Glide the event was handled, and it would then not set the
        // resource on the target.
        return false;
    }
}
