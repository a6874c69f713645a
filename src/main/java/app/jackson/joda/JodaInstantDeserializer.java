/*
 * Key deserializer that parses with the shared default parser, then returns that result's H()
 * value.
 */
package app.jackson.joda;

import com.fasterxml.jackson.databind.DeserializationContext;

public class JodaInstantDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1L;

    @Override
    protected Object parseValue(String value, DeserializationContext ctxt) {
        return formatter.parse(ctxt, value).H();
    }
}
