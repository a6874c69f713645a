package app.jackson.joda;

import com.fasterxml.jackson.databind.DeserializationContext;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.j_2;
import org.joda.time.o_2;

public class JodaReadablePartialDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1L;
    /**
     * Built once per class and reused for every key parsed.
     */
    private static final DateTimeFormatter formatter2 = j_2.m();

    @Override
    protected o_2 parseValue(String value, DeserializationContext ctxt) {
        return formatter2.g(value);
    }
}
