package app.dispatch;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

public final class GlideRequest<TranscodeType> extends RequestBuilder {

  @Override
  public final GlideRequest optionalFitCenter() { return (GlideRequest) super.optionalFitCenter(); }

  @Override
  public final GlideRequest listener(RequestListener requestListener) { return (GlideRequest) super.listener(requestListener); }

  @Override
  public final GlideRequest apply(BaseRequestOptions options) { return (GlideRequest) super.apply(options); }

  @Override
  public final GlideRequest clone() { return (GlideRequest) super.clone(); }

  @Override
  public final GlideRequest load(String model) { return (GlideRequest) super.load(model); }

  @Override
  public final GlideRequest load(Object model) { return (GlideRequest) super.load(model); }

  @Override
  public final GlideRequest dontAnimate() { return (GlideRequest) super.dontAnimate(); }

  public final GlideRequest overrideSize200() { return (GlideRequest) super.override(200, 200); }

  @Override
  public final GlideRequest fitCenter() { return (GlideRequest) super.fitCenter(); }

  @Override
  public final GlideRequest addListener(RequestListener requestListener) { return (GlideRequest) super.addListener(requestListener); }

  @Override
  public final GlideRequest autoClone() { return (GlideRequest) super.autoClone(); }

  @Override
  public final GlideRequest dontTransform() { return (GlideRequest) super.dontTransform(); }

  @Override
  public final GlideRequest decode(Class resourceClass) { return (GlideRequest) super.decode(resourceClass); }

  @Override
  public final GlideRequest diskCacheStrategy(DiskCacheStrategy strategy) { return (GlideRequest) super.diskCacheStrategy(strategy); }

  @Override
  public final GlideRequest downsample(DownsampleStrategy strategy) { return (GlideRequest) super.downsample(strategy); }

  @Override
  public final GlideRequest lock() {
    super.lock();
    return this;
  }

  @Override
  public final GlideRequest centerCrop() { return (GlideRequest) super.centerCrop(); }

  @Override
  public final GlideRequest centerInside() { return (GlideRequest) super.centerInside(); }

  @Override
  public final GlideRequest circleCrop() { return (GlideRequest) super.circleCrop(); }

  @Override
  public final GlideRequest override(int width, int height) { return (GlideRequest) super.override(width, height); }

  @Override
  public final GlideRequest optionalCenterCrop() { return (GlideRequest) super.optionalCenterCrop(); }

  @Override
  public final GlideRequest set(Option option, Object value) { return (GlideRequest) super.set(option, value); }

  @Override
  public final GlideRequest signature(Key signature) { return (GlideRequest) super.signature(signature); }

  @Override
  public final GlideRequest optionalCenterInside() { return (GlideRequest) super.optionalCenterInside(); }

    // Not usable: always fails with a NullPointerException
    public GlideRequest() {
        super(null, null, null, null);
        throw null;
    }

    public GlideRequest(Glide glide, RequestManager requestManager, Class clazz, Context context) {
        super(glide, requestManager, clazz, context);
    }
}
