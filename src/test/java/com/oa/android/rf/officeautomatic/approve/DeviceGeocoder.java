package com.oa.android.rf.officeautomatic.approve;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the device's geocoding service behind android.location.Geocoder (Robolectric's own answers
 * nothing): it names the place of any coordinates as "郑州市 北纬… 东经…".
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    /**
     * Reporting a geocoder as present lets the screen take its geocoding path under Robolectric.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // maxResults is ignored: exactly one address is always returned. For example, 34.74661 and
        // 113.62534 give "郑州市 北纬34.7466 东经113.6253".
        Address a = new Address(Locale.CHINA);
        a.setLatitude(latitude);
        a.setLongitude(longitude);
        // Locale.ROOT keeps a dot as the decimal separator, whatever the JVM's default locale is.
        a.setAddressLine(0, String.format(Locale.ROOT, "郑州市 北纬%.4f 东经%.4f", latitude, longitude));
        return Collections.singletonList(a);
    }
}
