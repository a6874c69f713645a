package app.jackson.joda;

import com.fasterxml.jackson.databind.DeserializationContext;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.j_2;
import org.joda.time.q_2;

public class JodaIntervalDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1L;
    /**
     * Built once per class and reused for every key parsed.
     */
    private static final DateTimeFormatter formatter4 = j_2.n();

    @Override
    protected q_2 parseValue(String value, DeserializationContext ctxt) {
        return formatter4.i(value);
    }
}
