/*
 * Casts the holder's view to ViewRecycleListener and forwards onViewRecycled; any other view type
 * throws ClassCastException.
 */
package app.ui.grouped;

public abstract class RecyclerHelper {
    public static void notifyRecycled(RecyclableHolder holder) {
        ((app.brarenix.ViewRecycleListener) holder.getRecyclerView()).onViewRecycled();
    }
}
