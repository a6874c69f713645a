/*
 * Contract for a store of AudioData tasks keyed by string id. It can add, get, list, remove and
 * clear tasks. It can also update a task's AudioUploadStep, on its own or together with extra
 * string values, and record a task's URL or error.
 */
package app.composer.autosave;

import java.util.List;

public interface UploadStore {
    public void addTask(AudioData audioData);

    public void clearTasks();

    public AudioData getTask(String id);

    public List<AudioData> getAllTasks();

    public void removeTask(String id);

    public void updateStep(String id, AudioUploadStep step);

    public void updateStepForKey(String id, String key, AudioUploadStep step);

    public void updateStepWithId(String id, String value, AudioUploadStep step);

    public void updateStatus(String id, AudioUploadStep step);

    public void updateStepWithFile(String id, String value, String extra, AudioUploadStep step);

    public void setTaskUrl(String id, String url);

    public void setTaskError(String id, AudioUploadStep step);
}
