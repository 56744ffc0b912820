package app.dispatch;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public final class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder as(Class resourceClass) {
        // Return the GlideRequest instance instead of the standard RequestBuilder
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    @Override
    public final RequestBuilder asBitmap() { return (GlideRequest) super.asBitmap(); }

    @Override
    public final RequestBuilder asDrawable() { return (GlideRequest) as(Drawable.class); }

    @Override
    public final RequestBuilder load(String model) { return (GlideRequest) super.load(model); }

    public final GlideRequest<Drawable> loadString(String model) { return (GlideRequest<Drawable>) super.load(model); }

    @Override
    protected final void setRequestOptions(RequestOptions options) {
        if (!(options instanceof GlideOptions)) {
            options = new GlideOptions().applyOptions(options);
        }
        super.setRequestOptions(options);
    }
}
