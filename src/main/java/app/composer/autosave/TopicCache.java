/*
 * Contract for caching TimeMachineData by string id, with flushing and clearing.
 */
package app.composer.autosave;

public interface TopicCache {
    public void addTopic(TimeMachineData timeMachineData);

    public TimeMachineData getTopic(String id);

    public void flush();

    public void clearAll();
}
