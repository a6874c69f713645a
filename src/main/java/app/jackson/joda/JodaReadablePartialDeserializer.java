/*
 * Key deserializer that reads keys as ISO local dates and returns a Joda LocalDate. A key with a
 * time part or other extra text makes the parser throw.
 */
package app.jackson.joda;

import com.fasterxml.jackson.databind.DeserializationContext;

import org.joda.time.format.DateTimeFormatter;
import org.joda.time.format.ISODateTimeFormat;
import org.joda.time.LocalDate;

public class JodaReadablePartialDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1L;
    private static final DateTimeFormatter formatter2 = ISODateTimeFormat.localDateParser();

    @Override
    protected LocalDate parseValue(String value, DeserializationContext ctxt) {
        return formatter2.parseLocalDate(value);
    }
}
