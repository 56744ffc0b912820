// Stand-in for com.google.android.gms.common.api.Scope from
// com.google.android.gms:play-services-basement (Google Maven only, not served from Maven Central).
// An OAuth scope named by its URI; only the constructor and getScopeUri, which
// app.channels.SwitchComparator (mode 2+) compares by.
package com.google.android.gms.common.api;

public final class Scope {
   private final String scopeUri;

   public Scope(String scopeUri) {
      // A whitespace-only URI throws here, while the library rejects only null or empty ones.
      if (scopeUri == null || scopeUri.trim().isEmpty()) {
         throw new IllegalArgumentException("scopeUri must not be null or empty");
      }
      this.scopeUri = scopeUri;
   }

   public String getScopeUri() {
      return scopeUri;
   }
}
