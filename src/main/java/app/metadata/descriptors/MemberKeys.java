/*
 * Contract for exposing a raw, untyped Set of keys.
 */
package app.metadata.descriptors;

import java.util.Set;

public interface MemberKeys {
    Set keys();
}
