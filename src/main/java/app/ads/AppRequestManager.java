/*
 * Specialises the image-loading request manager so that the builders it creates are DownloadTask
 * instances and its stored options are always RequestOptions. The as override builds each builder,
 * and the casts in load, Ahx and coJ depend on the superclass building through as.
 */
package app.ads;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import request.DefaultRequestOptions;

public final class AppRequestManager extends RequestManager {
    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class clazz) {
        return  new DownloadTask(super.glide, this, clazz, super.context);
    }

    @Override
    public final DownloadTask load(String uri) {
        return (DownloadTask) super.load(uri);
    }

    @Override
    public final DownloadTask Ahx() {
        return (DownloadTask) super.Ahx();
    }

    @Override
    public final RequestBuilder coJ() {
        return (DownloadTask) super.coJ();
    }

    @Override
    public final void setRequestOptions(DefaultRequestOptions options) {
        // Options of any other type are copied into a new RequestOptions through apply, so the
        // stored object is always this subclass.
        if (options instanceof RequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions(new RequestOptions().apply(options));
        }
    }
}
