// Stand-in for an immutable list's builder.
package immutable;

import java.util.ArrayList;

public final class ItemLists {
    private final ArrayList<Object> items = new ArrayList<>();

    public static ItemLists builder() {
        return new ItemLists();
    }

    public ItemLists add(Object item) {
        // Keeps null items, unlike Guava's immutable list builder, which throws on them.
        items.add(item);
        return this;
    }

    public ItemList build() {
        return new ItemList(items.toArray());
    }
}
