/*
 * Contract to store, look up by string id, and remove ComposerBlocksSavedData items.
 */
package app.composer.autosave;

public interface ItemStore {
    public void putItem(ComposerBlocksSavedData composerBlocksSavedData);

    public ComposerBlocksSavedData getItem(String id);

    public void removeItem(String id);
}
