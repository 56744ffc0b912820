package app.dispatch;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class GlideRequests extends RequestManager {

    public GlideRequests(Glide glide, P0.h lifecycle, P0.p_2 treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public final RequestBuilder l(Class resourceClass) {
        // Return the GlideRequest instance instead of the standard RequestBuilder
        return new GlideRequest<>(i, this, resourceClass, j);
    }

    @Override
    public final RequestBuilder m() { return (GlideRequest) super.m(); }

    @Override
    public final RequestBuilder n() { return (GlideRequest) l(Drawable.class); }

    @Override
    public final RequestBuilder p(String model) { return (GlideRequest) super.p(model); }

    public final GlideRequest<Drawable> loadString(String model) { return (GlideRequest<Drawable>) super.p(model); }

    @Override
    public final void s(S0.g_2 options) {
        if (!(options instanceof GlideOptions)) {
            options = new GlideOptions().applyOptions(options);
        }
        super.s(options);
    }
}
