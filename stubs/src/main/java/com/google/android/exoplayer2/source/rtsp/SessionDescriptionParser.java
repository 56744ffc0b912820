// Stand-in for com.google.android.exoplayer2.source.rtsp.SessionDescriptionParser (exoplayer-rtsp 2.19.1,
// not on the class path): "a=" lines before the first "m=" are session attributes, later ones belong to
// that media. Only the members DispatchRunnable's kind 4 (RTSP response) uses.
package com.google.android.exoplayer2.source.rtsp;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.ParserException;

public final class SessionDescriptionParser {
    private SessionDescriptionParser() {
    }

    public static SessionDescription parse(String body) throws ParserException {
        Map<String, String> sessionAttributes = new LinkedHashMap<>();
        List<SessionDescription.MediaDescription> media = new ArrayList<>();
        Map<String, String> current = sessionAttributes;
        for (String line : body.split("\\r?\\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw ParserException.createForMalformedManifest("Malformed SDP line: " + line, null);
            }
            String value = line.substring(2);
            switch (line.charAt(0)) {
                case 'm':
                    current = new LinkedHashMap<>();
                    media.add(new SessionDescription.MediaDescription(value, current));
                    break;
                case 'a':
                    int colon = value.indexOf(':');
                    if (colon < 0) {
                        current.put(value, "");
                    } else {
                        current.put(value.substring(0, colon), value.substring(colon + 1));
                    }
                    break;
                // Other line types, v= among them, are skipped here, while the library parses them
                // and rejects an SDP version other than 0.
                default:
                    break;
            }
        }
        return new SessionDescription(sessionAttributes, media);
    }
}
