package app.dispatch;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {

  @Override
  public final GlideOptions optionalFitCenter() { return (GlideOptions) super.optionalFitCenter(); }

  /**
   * Copies the given options into this instance and returns it as a {@link GlideOptions}.
   */
  public final GlideOptions applyOptions(BaseRequestOptions<?> options) {
    GlideOptions result = (GlideOptions) super.apply(options);
    return result;
  }

  @Override
  public final GlideOptions apply(BaseRequestOptions options) { return (GlideOptions) super.apply(options); }

  @Override
  public final GlideOptions autoClone() { return (GlideOptions) super.autoClone(); }

  @Override
  public final GlideOptions clone() { return (GlideOptions) super.clone(); }

  @Override
  public final GlideOptions dontTransform() { return (GlideOptions) super.dontTransform(); }

  @Override
  public final GlideOptions decode(Class resourceClass) { return (GlideOptions) super.decode(resourceClass); }

  @Override
  public final GlideOptions diskCacheStrategy(DiskCacheStrategy strategy) { return (GlideOptions) super.diskCacheStrategy(strategy); }

  @Override
  public final GlideOptions downsample(DownsampleStrategy strategy) { return (GlideOptions) super.downsample(strategy); }

  @Override
  public final GlideOptions dontAnimate() { return (GlideOptions) super.dontAnimate(); }

  @Override
  public final GlideOptions lock() {
    super.lock();
    return this;
  }

  @Override
  public final GlideOptions centerCrop() { return (GlideOptions) super.centerCrop(); }

  @Override
  public final GlideOptions centerInside() { return (GlideOptions) super.centerInside(); }

  @Override
  public final GlideOptions circleCrop() { return (GlideOptions) super.circleCrop(); }

  @Override
  public final GlideOptions override(int width, int height) { return (GlideOptions) super.override(width, height); }

  @Override
  public final GlideOptions fitCenter() { return (GlideOptions) super.fitCenter(); }

  @Override
  public final GlideOptions optionalCenterCrop() { return (GlideOptions) super.optionalCenterCrop(); }

  @Override
  public final GlideOptions set(Option option, Object value) { return (GlideOptions) super.set(option, value); }

  @Override
  public final GlideOptions signature(Key signature) { return (GlideOptions) super.signature(signature); }

  @Override
  public final GlideOptions optionalCenterInside() { return (GlideOptions) super.optionalCenterInside(); }
}
