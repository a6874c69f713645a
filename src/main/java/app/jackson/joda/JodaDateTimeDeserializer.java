package app.jackson.joda;

import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;

import java.util.TimeZone;

import org.joda.time.DateTimeZone;
import org.joda.time.DateTime;

public class JodaDateTimeDeserializer extends JodaDeserializerBase {
    private static final long serialVersionUID = 1L;

    @Override
    protected DateTime parseValue(String value, DeserializationContext ctxt) {
        // When the feature is on, the context zone is used, falling back to UTC if none is set.
        // Otherwise the value goes to DateTime.parse unchanged.
        if (ctxt.isEnabled(DeserializationFeature.ADJUST_DATES_TO_CONTEXT_TIME_ZONE)) {
            TimeZone tz = ctxt.getTimeZone();
            DateTimeZone dtz;
            if (tz == null) {
                dtz = DateTimeZone.UTC;
            } else {
                dtz = DateTimeZone.forTimeZone(tz);
            }

            return new DateTime(value, dtz);
        } else {
            return DateTime.parse(value);
        }
    }
}
