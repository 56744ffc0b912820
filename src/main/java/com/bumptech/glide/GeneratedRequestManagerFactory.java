/*
 * Builds a GlideRequests for each request manager that Glide asks for.
 */
package com.bumptech.glide;

import android.content.Context;

import app.dispatch.GlideRequests;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * Builds the app's {@link GlideRequests} for each request manager Glide creates (the piece that
 * Glide's annotation processor generates next to GeneratedAppGlideModuleImpl).
 */
final class GeneratedRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  public RequestManager build(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode,
      Context context) {
    // All four arguments are passed through unchanged, so each GlideRequests is tied to the
    // lifecycle and tree node Glide chose for its context.
    return new GlideRequests(glide, lifecycle, treeNode, context);
  }
}
