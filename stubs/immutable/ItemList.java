// Stand-in for an immutable list.
package immutable;

import java.util.AbstractList;

public final class ItemList extends AbstractList<Object> {
    private final Object[] items;

    ItemList(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
