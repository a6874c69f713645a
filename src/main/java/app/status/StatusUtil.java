/*
 * Answers questions about the statuses held by a context's StatusManager. It first keeps statuses
 * stamped at or after a time threshold, then checks their level or message pattern.
 */
package app.status;

import app.context.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class StatusUtil {

    StatusManager statusManager;

    public StatusUtil(Context context) {
        this.statusManager = context.getStatusManager();
    }

    public static boolean hasStatusList(Context currentContext) {
        StatusManager sm = currentContext.getStatusManager();
        if (sm == null)
            return false;
        List sl = sm.getStatusList();
        // A manager that exists but has a null or empty list counts as having no statuses.
        return (sl != null && sl.size() != 0);
    }

    public static List filterByThreshold(List<Status> statusList, long threshold) {
        List result = new ArrayList();

        for (Status s : statusList) {
            // The bound is inclusive: a status stamped exactly at threshold is kept.
            if (s.getTimestamp() >= threshold) {
                result.add(s);
            }
        }
        return result;
    }

    public boolean containsMatchingStatus(long threshold, int level, String regex) {
        List<Status> filteredList = filterByThreshold(statusManager.getCopyOfStatusList(),
                threshold);
        Pattern p = Pattern.compile(regex);
        for (Status status : filteredList) {
            if (level == status.getLevel() &&
                    p.matcher(status.getMessage()).lookingAt()) {
                return true;
            }
        }
        return false;
    }

    public int getHighestLevel(long threshold) {
        List<Status> filteredList = filterByThreshold(statusManager.getCopyOfStatusList(),
                threshold);
        // Starts at 0, the INFO level, so an empty filtered list reports INFO.
        int maxLevel = 0;
        for (Status status : filteredList) {
            if (status.getLevel() > maxLevel) {
                maxLevel = status.getLevel();
            }
        }
        return maxLevel;
    }

    public boolean hasXmlParsingError(long threshold) {
        // Level 2 is Status.ERROR, so only error statuses whose message starts with the pattern
        // count.
        return containsMatchingStatus(threshold, 2, "XML_PARSING");
    }

    public boolean hasNoXmlParsingError(long threshold) {
        return !hasXmlParsingError(threshold);
    }

}
