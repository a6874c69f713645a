package app.util.collection;

import java.util.ArrayList;

public final class LimitedList extends ArrayList {
    public int baseSize() {
        return super.size();
    }

    // Discards the element but reports success.
    @Override
    public final boolean add(Object obj) {
        return true;
    }

    public Object removeItemAt(int i) {
        return super.remove(i);
    }

    /**
     * Same as ArrayList.remove: later elements shift down, and a bad index throws.
     */
    @Override
    public final Object remove(int i) {
        return removeItemAt(i);
    }

    @Override
    public final int size() {
        return baseSize();
    }
}
