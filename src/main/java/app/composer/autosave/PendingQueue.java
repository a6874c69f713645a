/*
 * Contract for a collection of FileUploadData entries: add, remove by id, list all, or clear.
 */
package app.composer.autosave;

import java.util.List;

public interface PendingQueue {
    public void addEntry(FileUploadData fileUploadData);

    public void removeEntry(String id);

    public List<FileUploadData> listEntries();

    public void clearEntries();
}
