/*
 * Declares one method that builds a Map from an object and a FieldWithVariables.
 */
package app.data.codec;

import java.util.Map;

public interface Expander {

    public abstract Map expand(Object m, FieldWithVariables fieldWithVariables);

}
