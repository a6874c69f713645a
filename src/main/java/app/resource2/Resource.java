/*
 * Interface for a held object that reports its class and size and can be released.
 */
package app.resource2;

public interface Resource {

    void release();

    Class getResourceClass();

    Object get();

    int getSize();
}
