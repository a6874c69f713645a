/*
 * Static setters that write injected repositories straight into the fragment's package-visible
 * fields. They must run after the fragment is constructed and before those fields are read.
 */
package app.hilt.enumfragment;

import app.business.data.BusinessRepository;
import app.business.data.PageRepository;

/**
 * Injection setters of BoostCreateFragment's business and page repositories.
 */
public abstract class FragmentFieldSetters {
    public static void setPresenter(BoostCreateFragment instance, BusinessRepository value) {
        instance.businessUtil = value;
    }

    public static void setAdapter(BoostCreateFragment instance, PageRepository value) {
        instance.pageUtil = value;
    }
}
