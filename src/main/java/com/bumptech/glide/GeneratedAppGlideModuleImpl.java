/*
 * Tells Glide how this app builds its request managers. It excludes no modules and returns a
 * GeneratedRequestManagerFactory, so every request manager Glide creates is a GlideRequests.
 */
package com.bumptech.glide;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * The app's Glide module, as Glide's annotation processor generates it for an app that uses the
 * generated API (app.dispatch.GlideRequests/GlideRequest/GlideOptions). Glide looks this class up
 * by name and asks it for the factory of its request managers, so that {@code Glide.with(context)}
 * returns a {@link app.dispatch.GlideRequests}. Defaults otherwise (no extra components).
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

  GeneratedAppGlideModuleImpl(Context context) {
    // Glide calls this constructor by reflection with the application context; this module keeps
    // no state of its own.
    super();
  }

  @Override
  public Set<Class<?>> getExcludedModuleClasses() {
    // Empty set: no library Glide module is left out.
    return Collections.emptySet();
  }

  @Override
  GeneratedRequestManagerFactory getRequestManagerFactory() {
    // A new factory on each call; the factory keeps no state, so the instances are
    // interchangeable.
    return new GeneratedRequestManagerFactory();
  }
}
