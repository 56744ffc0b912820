// Stand-in for com.google.android.exoplayer2.source.rtsp.RtspMessageUtil (exoplayer-rtsp 2.19.1, not on the
// class path; its patterns are private there). Only the members DispatchRunnable's kind 4 (RTSP response) uses.
package com.google.android.exoplayer2.source.rtsp;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.exoplayer2.ParserException;

public final class RtspMessageUtil {
    public static final Pattern REQUEST_LINE_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern STATUS_LINE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern SESSION_HEADER_PATTERN = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    public static final String CRLF = "\r\n";

    private static final Pattern WWW_AUTHENTICATION_HEADER_DIGEST_PATTERN = Pattern.compile(
            "Digest realm=\"([^\"\\x00-\\x08\\x0A-\\x1f\\x7f]+)\",\\s?(?:domain=\"(.+)\",\\s?)?nonce=\"([^\"\\x00-\\x08\\x0A-\\x1f\\x7f]+)\"(?:,\\s?opaque=\"([^\"\\x00-\\x08\\x0A-\\x1f\\x7f]+)\")?");
    private static final Pattern WWW_AUTHENTICATION_HEADER_BASIC_PATTERN = Pattern.compile(
            "Basic realm=\"([^\"\\x00-\\x08\\x0A-\\x1f\\x7f]+)\"");

    private static final String[] METHODS = {"", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    private RtspMessageUtil() {
    }

    public static String toMethodString(int method) {
        if (method <= 0 || method >= METHODS.length) {
            throw new IllegalStateException();
        }
        return METHODS[method];
    }

    /** The method number of a name, 0 when unknown. */
    public static int parseMethodString(String method) {
        // An unknown name gives 0 in this stub, unlike ExoPlayer, whose parseMethodString throws
        // IllegalArgumentException, so parsePublicHeader here adds 0 for an unknown method instead
        // of failing.
        for (int i = 1; i < METHODS.length; i++) {
            if (METHODS[i].equals(method)) {
                return i;
            }
        }
        return 0;
    }

    /** The methods a Public header lists; empty for a null header. */
    public static List<Integer> parsePublicHeader(String publicHeader) {
        // The result is a mutable ArrayList in this stub, while ExoPlayer's parsePublicHeader
        // returns an ImmutableList.
        List<Integer> methods = new ArrayList<>();
        if (publicHeader == null) {
            return methods;
        }
        for (String method : publicHeader.split(",\\s?")) {
            methods.add(parseMethodString(method.trim()));
        }
        return methods;
    }

    public static RtspAuthenticationInfo parseWwwAuthenticateHeader(String headerValue) throws ParserException {
        Matcher digest = WWW_AUTHENTICATION_HEADER_DIGEST_PATTERN.matcher(headerValue);
        if (digest.find()) {
            return new RtspAuthenticationInfo(2, digest.group(1), digest.group(3),
                    digest.group(4) == null ? "" : digest.group(4));
        }
        Matcher basic = WWW_AUTHENTICATION_HEADER_BASIC_PATTERN.matcher(headerValue);
        if (basic.matches()) {
            return new RtspAuthenticationInfo(1, basic.group(1), "", "");
        }
        throw ParserException.createForMalformedManifest("Invalid WWW-Authenticate header " + headerValue, null);
    }
}
