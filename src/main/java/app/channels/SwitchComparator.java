/*
 * One Comparator class whose mode, fixed at construction, picks what it compares: Channel names
 * without regard to case, or Scope URIs. Modes 0 and 1 run identical code, lowering both names
 * with Locale.ROOT before comparing. Callers must pass elements of the type the mode expects, or
 * the casts throw ClassCastException.
 */
package app.channels;

import app.playlist.model.Channel;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class SwitchComparator implements Comparator {
   /**
    * Set once by the constructor; any value other than 0 or 1 selects the Scope branch.
    */
   public final int mode;

   public SwitchComparator(int mode) {
      this.mode = mode;
   }

   // Modes 0 and 1 order channels by name ignoring case; any other mode orders scopes.
   @Override
   public final int compare(Object first, Object second) {
      switch (mode) {
         case 0: {
            String firstName = ((Channel) first).getName();
            String secondLower = null;
            String firstLower;
            if (firstName != null) {
               firstLower = firstName.toLowerCase(Locale.ROOT);
               Intrinsics.checkNotNullExpressionValue(firstLower, "toLowerCase(...)");
            } else {
               firstLower = null;
            }

            String secondName = ((Channel) second).getName();
            if (secondName != null) {
               secondLower = secondName.toLowerCase(Locale.ROOT);
               Intrinsics.checkNotNullExpressionValue(secondLower, "toLowerCase(...)");
            }

            // A channel with a null name sorts before all named channels, and two unnamed channels
            // compare equal.
            return ComparisonsKt.compareValues(firstLower, secondLower);
         }
         case 1: {
            String firstName = ((Channel) first).getName();
            String secondLower = null;
            String firstLower;
            if (firstName != null) {
               firstLower = firstName.toLowerCase(Locale.ROOT);
               Intrinsics.checkNotNullExpressionValue(firstLower, "toLowerCase(...)");
            } else {
               firstLower = null;
            }

            String secondName = ((Channel) second).getName();
            if (secondName != null) {
               secondLower = secondName.toLowerCase(Locale.ROOT);
               Intrinsics.checkNotNullExpressionValue(secondLower, "toLowerCase(...)");
            }

            return ComparisonsKt.compareValues(firstLower, secondLower);
         }
         default: {
            // Scope URIs compare with String.compareTo, which is case-sensitive and ordinal, so
            // "B" sorts before "a".
            Scope firstScope = (Scope) first;
            Scope secondScope = (Scope) second;
            // A null scope URI on the first scope throws NullPointerException.
            return firstScope.getScopeUri().compareTo(secondScope.getScopeUri());
         }
      }
   }
}
