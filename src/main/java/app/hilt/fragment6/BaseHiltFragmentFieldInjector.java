/*
 * Static helper that sets a VoucherDetailFragment's locationManager field to a LocationRepository.
 */
package app.hilt.fragment6;

import app.analytics2.LocationRepository;

public abstract class BaseHiltFragmentFieldInjector{

    public static void setOptions(VoucherDetailFragment bind, LocationRepository locationM) {
        bind.locationManager = locationM;
    }
}
