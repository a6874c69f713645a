package app.jackson.joda;

import com.fasterxml.jackson.databind.DeserializationContext;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.j_2;
import org.joda.time.p_2;

public class JodaPeriodDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1L;
    private static final DateTimeFormatter formatter3;

    @Override
    protected p_2 parseValue(String value, DeserializationContext ctxt) {
        return formatter3.h(value);
    }

    static {
        // The formatter is built once when the class loads and reused for every key.
        formatter3 = j_2.l();
    }
}
