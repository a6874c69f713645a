/*
 * Key deserializer that reads each non-empty key as an ISO local time and returns a Joda
 * LocalTime. A malformed key makes the parser throw.
 */
package app.jackson.joda;

import com.fasterxml.jackson.databind.DeserializationContext;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.joda.time.LocalTime;

public class JodaIntervalDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1L;
    private static final DateTimeFormatter formatter4 = ISODateTimeFormat.localTimeParser();

    @Override
    protected LocalTime parseValue(String value, DeserializationContext ctxt) {
        return formatter4.parseLocalTime(value);
    }
}
