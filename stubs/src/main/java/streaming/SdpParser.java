// Stand-in for com.google.android.exoplayer2.source.rtsp.SessionDescriptionParser (exoplayer-rtsp,
// not served), under the name DispatchRunnable's kind 4 uses: "a=" lines before the first "m=" are
// session attributes, later ones belong to that media.
package streaming;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import playback.MalformedDataException;

public final class SdpParser {
    private SdpParser() {
    }

    public static SdpSession parse(String body) throws MalformedDataException {
        Map<String, String> sessionAttributes = new LinkedHashMap<>();
        List<SdpSession.Media> media = new ArrayList<>();
        Map<String, String> current = sessionAttributes;
        for (String line : body.split("\\r?\\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw MalformedDataException.create("Malformed SDP line: " + line, null);
            }
            String value = line.substring(2);
            switch (line.charAt(0)) {
                case 'm':
                    current = new LinkedHashMap<>();
                    media.add(new SdpSession.Media(value, current));
                    break;
                case 'a':
                    int colon = value.indexOf(':');
                    if (colon < 0) {
                        current.put(value, "");
                    } else {
                        current.put(value.substring(0, colon), value.substring(colon + 1));
                    }
                    break;
                default:
                    break;
            }
        }
        return new SdpSession(sessionAttributes, media);
    }
}
