// Stand-in for com.google.common.collect.ImmutableMap (Guava), under the name DispatchRunnable's
// RTSP branch uses: an unmodifiable map of extra request headers.
package collect;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class FrozenMap<K, V> extends AbstractMap<K, V> {
    public static final FrozenMap EMPTY = new FrozenMap<Object, Object>(Collections.emptyMap());

    private final Map<K, V> entries;

    public FrozenMap(Map<? extends K, ? extends V> entries) {
        this.entries = Collections.unmodifiableMap(new LinkedHashMap<K, V>(entries));
    }

    public static <K, V> FrozenMap<K, V> of(K key, V value) {
        return new FrozenMap<K, V>(Collections.singletonMap(key, value));
    }

    @Override
    public Set<Entry<K, V>> entrySet() {
        return entries.entrySet();
    }
}
