// Stand-in for com.google.android.exoplayer2.source.rtsp.RtspHeaders (exoplayer-rtsp 2.19.1, not on the
// class path; its constructor is private there). Only the members DispatchRunnable's kind 4 (RTSP response) uses.
package com.google.android.exoplayer2.source.rtsp;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class RtspHeaders {
    private final List<String[]> headers;

    public RtspHeaders(Builder builder) {
        this.headers = new ArrayList<>(builder.headers);
    }

    /** The first value of the header, matched without case, or null. */
    public String get(String headerName) {
        for (String[] header : headers) {
            if (header[0].equalsIgnoreCase(headerName)) {
                return header[1];
            }
        }
        return null;
    }

    public static final class Builder {
        private final List<String[]> headers = new ArrayList<>();

        public Builder add(String headerName, String headerValue) {
            headers.add(new String[] {headerName.trim(), headerValue.trim()});
            return this;
        }

        public RtspHeaders build() {
            return new RtspHeaders(this);
        }
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (String[] header : headers) {
            text.append(String.format(Locale.ROOT, "%s: %s\r\n", header[0], header[1]));
        }
        return text.toString();
    }
}
