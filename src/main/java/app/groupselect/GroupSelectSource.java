package app.groupselect;

import ii0.a_2;

import java.util.List;

/**
 * Supplies items as a raw List, plus an a_2 from getSubscriptionSource.
 */
public interface GroupSelectSource {
    List getItems();

    a_2 getSubscriptionSource();
}
