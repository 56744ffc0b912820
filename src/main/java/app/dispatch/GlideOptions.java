package app.dispatch;

public final class GlideOptions extends S0.g_2 {

  @Override
  public final S0.a_2 B() { return (GlideOptions) super.B(); }

  /**
   * Copies the given options into this instance and returns it as a {@link GlideOptions}.
   */
  public final GlideOptions applyOptions(S0.a_2<?> options) {
    GlideOptions result = (GlideOptions) super.a(options);
    return result;
  }

  @Override
  public final S0.a_2 a(S0.a_2 options) { return (GlideOptions) super.a(options); }

  @Override
  public final S0.a_2 c() { return (GlideOptions) super.c(); }

  @Override
  public final Object clone() { return (GlideOptions) super.d_4(); }

  @Override
  public final S0.a_2 d_4() { return (GlideOptions) super.d_4(); }

  @Override
  public final S0.a_2 f(Class resourceClass) { return (GlideOptions) super.f(resourceClass); }

  @Override
  public final S0.a_2 h(C0.l_2 transformation) { return (GlideOptions) super.h(transformation); }

  @Override
  public final S0.a_2 i(J0.k_2 priority) { return (GlideOptions) super.i(priority); }

  @Override
  public final S0.a_2 j() { return (GlideOptions) super.j(); }

  @Override
  public final S0.a_2 m() {
    B = true;
    return this;
  }

  @Override
  public final S0.a_2 o() { return (GlideOptions) super.o(); }

  @Override
  public final S0.a_2 p() { return (GlideOptions) super.p(); }

  @Override
  public final S0.a_2 q() { return (GlideOptions) super.q(); }

  @Override
  public final S0.a_2 s(int width, int height) { return (GlideOptions) super.s(width, height); }

  @Override
  public final S0.a_2 t() { return (GlideOptions) super.t(); }

  @Override
  public final S0.a_2 u() { return (GlideOptions) super.u(); }

  @Override
  public final S0.a_2 w(A0.g_2 option, Object value) { return (GlideOptions) super.w(option, value); }

  @Override
  public final S0.a_2 x(V0.b_2 transitionFactory) { return (GlideOptions) super.x(transitionFactory); }

  @Override
  public final S0.a_2 y() { return (GlideOptions) super.y(); }
}
