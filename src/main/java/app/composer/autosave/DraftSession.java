/*
 * Contract for getting, replacing and clearing the current ComposerBlocksAutoSavedData session.
 */
package app.composer.autosave;

public interface DraftSession {
    public ComposerBlocksAutoSavedData getSession();

    public void setSession(ComposerBlocksAutoSavedData composerBlocksAutoSavedData);

    public void clearSession();
}
