/*
 * Key deserializer that returns the shared default parser's result for the key directly, passing
 * the Jackson context along.
 */
package app.jackson.joda;

import com.fasterxml.jackson.databind.DeserializationContext;

public class JodaObjectDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1L;

    @Override
    protected Object parseValue(String value, DeserializationContext ctxt) {
        return formatter.parse(ctxt, value);
    }
}
