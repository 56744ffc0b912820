// Stand-in for com.google.common.collect.ImmutableList (Guava), under the name DispatchRunnable's
// RTSP branch uses: an unmodifiable copy of a collection.
package collect;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FrozenList<E> extends AbstractList<E> {
    /** ImmutableList.EMPTY_ITR: an iterator over nothing. */
    public static final Cursor EMPTY_CURSOR = new Cursor(Collections.emptyIterator());

    private final List<E> elements;

    protected FrozenList(Collection<? extends E> elements) {
        this.elements = Collections.unmodifiableList(new ArrayList<E>(elements));
    }

    public static <E> FrozenList<E> copyOf(Collection<? extends E> elements) {
        if (elements instanceof FrozenList) {
            @SuppressWarnings("unchecked")
            FrozenList<E> list = (FrozenList<E>) elements;
            return list;
        }
        return new ArrayFrozenList<E>(elements);
    }

    @Override
    public E get(int index) {
        return elements.get(index);
    }

    @Override
    public int size() {
        return elements.size();
    }

    /** UnmodifiableIterator. */
    public static final class Cursor implements Iterator<Object> {
        private final Iterator<?> iterator;

        public Cursor(Iterator<?> iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public Object next() {
            return iterator.next();
        }
    }
}
