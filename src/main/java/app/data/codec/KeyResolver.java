/*
 * Declares one method that derives a String key from a map and an ActivityScopeComponent.
 */
package app.data.codec;

import java.util.Map;

public interface KeyResolver {

    public abstract String resolveKey(Map map, ActivityScopeComponent activityScopeComponent);

}
