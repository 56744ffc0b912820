// Stand-in for com.google.android.exoplayer2.source.rtsp.RtspAuthenticationInfo (exoplayer-rtsp 2.19.1, not on the
// class path; kept for the one 401 retry). Only the members DispatchRunnable's kind 4 (RTSP response) uses.
package com.google.android.exoplayer2.source.rtsp;

public final class RtspAuthenticationInfo {
    /** 1 Basic, 2 Digest. */
    public final int authenticationMechanism;
    public final String realm;
    public final String nonce;
    public final String opaque;

    public RtspAuthenticationInfo(int authenticationMechanism, String realm, String nonce, String opaque) {
        this.authenticationMechanism = authenticationMechanism;
        this.realm = realm;
        this.nonce = nonce;
        this.opaque = opaque;
    }
}
