// Stand-in for com.google.android.exoplayer2.source.MediaPeriodId (ExoPlayer 2, exoplayer-common),
// under the name DispatchRunnable's kind 5 uses. Only the members that code reads.
package source;

public class PeriodId {
    public final Object periodUid;
    /** Index of the ad group, or -1 when the period is not an ad. */
    public final int adGroupIndex;

    public PeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PeriodId)) {
            return false;
        }
        PeriodId that = (PeriodId) other;
        return adGroupIndex == that.adGroupIndex
                && (periodUid == null ? that.periodUid == null : periodUid.equals(that.periodUid));
    }

    @Override
    public int hashCode() {
        return 31 * (periodUid == null ? 0 : periodUid.hashCode()) + adGroupIndex;
    }
}
