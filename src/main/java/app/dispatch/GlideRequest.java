package app.dispatch;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

public final class GlideRequest<TranscodeType> extends RequestBuilder {

  @Override
  public final S0.a_2 B() { return (GlideRequest) super.B(); }

  @Override
  public final RequestBuilder C(S0.f_2 requestListener) { return (GlideRequest) super.C(requestListener); }

  @Override
  public final RequestBuilder D_4(S0.a_2 options) { return (GlideRequest) super.D_4(options); }

  @Override
  public final RequestBuilder F_4() { return (GlideRequest) super.F_4(); }

  @Override
  public final RequestBuilder I(String model) { return (GlideRequest) K(model); }

  @Override
  public final RequestBuilder J(y0.a_2 model) { return (GlideRequest) K(model); }

  @Override
  public final GlideRequest j() { return (GlideRequest) super.j(); }

  public final GlideRequest overrideSize200() { return (GlideRequest) super.s(200, 200); }

  @Override
  public final GlideRequest t() { return (GlideRequest) super.t(); }

  @Override
  public final S0.a_2 a(S0.a_2 options) { return (GlideRequest) super.D_4(options); }

  @Override
  public final Object clone() { return (GlideRequest) super.F_4(); }

  @Override
  public final S0.a_2 d_4() { return (GlideRequest) super.F_4(); }

  @Override
  public final S0.a_2 f(Class resourceClass) { return (GlideRequest) super.f(resourceClass); }

  @Override
  public final S0.a_2 h(C0.l_2 transformation) { return (GlideRequest) super.h(transformation); }

  @Override
  public final S0.a_2 i(J0.k_2 priority) { return (GlideRequest) super.i(priority); }

  @Override
  public final S0.a_2 m() {
    B = true;
    return this;
  }

  @Override
  public final S0.a_2 o() { return (GlideRequest) super.o(); }

  @Override
  public final S0.a_2 p() { return (GlideRequest) super.p(); }

  @Override
  public final S0.a_2 q() { return (GlideRequest) super.q(); }

  @Override
  public final S0.a_2 s(int width, int height) { return (GlideRequest) super.s(width, height); }

  @Override
  public final S0.a_2 u() { return (GlideRequest) super.u(); }

  @Override
  public final S0.a_2 w(A0.g_2 option, Object value) { return (GlideRequest) super.w(option, value); }

  @Override
  public final S0.a_2 x(V0.b_2 transitionFactory) { return (GlideRequest) super.x(transitionFactory); }

  @Override
  public final S0.a_2 y() { return (GlideRequest) super.y(); }

    // Not usable: always fails with a NullPointerException
    public GlideRequest() {
        super(null, null, null, null);
        throw null;
    }

    public GlideRequest(Glide glide, RequestManager requestManager, Class clazz, Context context) {
        super(glide, requestManager, clazz, context);
    }
}
