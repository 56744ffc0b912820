// Stand-in for com.google.common.collect.RegularImmutableList (Guava), under the name
// DispatchRunnable's RTSP branch uses.
package collect;

import java.util.Collection;
import java.util.Collections;

public class ArrayFrozenList<E> extends FrozenList<E> {
    public static final ArrayFrozenList EMPTY = new ArrayFrozenList<Object>(Collections.emptyList());

    public ArrayFrozenList(Collection<? extends E> elements) {
        super(elements);
    }
}
