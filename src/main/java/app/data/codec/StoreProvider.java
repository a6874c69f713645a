package app.data.codec;

/**
 * Abstract source that subclasses fill in to hand out a CollectionStore.
 */
public abstract class StoreProvider {
    public abstract CollectionStore getStore();

}
