/*
 * Base for Jackson key deserializers that turn map-key strings into Joda values. deserializeKey
 * returns null for an empty key and passes every other string to the subclass's parseValue.
 */
package app.jackson.joda;

import app.jackson.config.JodaDateFormat;
import app.jackson.config.JodaFormats;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.KeyDeserializer;

import java.io.Serializable;

abstract class JodaDeserializerBase extends KeyDeserializer implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Shared default parser, set once in the static block for subclasses that parse with the
     * Jackson context.
     */
    protected static final JodaDateFormat formatter;

    @Override
    public final Object deserializeKey(String value, DeserializationContext ctxt) {
        return value.length() == 0 ? null : this.parseValue(value, ctxt);
    }

    protected abstract Object parseValue(String value, DeserializationContext ctxt);

    static {
        formatter = JodaFormats.DEFAULT_PARSER;
    }
}
