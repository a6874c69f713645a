/*
 * Contract for getting, replacing and clearing the current ComposerQuestionAutoSavedData session.
 */
package app.composer.autosave;

public interface UploadSession {
    public ComposerQuestionAutoSavedData getSession();

    public void setSession(ComposerQuestionAutoSavedData composerQuestionAutoSavedData);

    public void clearSession();
}
