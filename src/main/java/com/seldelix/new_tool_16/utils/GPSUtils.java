/*
 * getProvince picks the newest last-known fix among the enabled providers and writes its
 * coordinates as text. It then asks the Geocoder, in the Chinese locale, for one address and takes
 * its admin area and locality. No fresh fix is ever requested, so the result can be old or empty.
 * The call waits while the Geocoder looks the address up.
 */
package com.seldelix.new_tool_16.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Where the device is: the last known location and, through the Geocoder, its province and city.
 */
public class GPSUtils {
    private final Context context;

    private GPSUtils(Context context) {
        // Keeps the application context, so the helper holds no activity.
        this.context = context.getApplicationContext();
    }

    public static GPSUtils getInstance(Context context) {
        // Each call makes a new helper; nothing is shared between them.
        return new GPSUtils(context);
    }

    /**
     * Latitude at 0, longitude at 1, the province at 2 and the city at 3; empty texts for what is unknown.
     */
    @SuppressLint("MissingPermission")
    public String[] getProvince() {
        String[] result = {"", "", "", ""};
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        // getProviders(true) lists only enabled providers; when none is enabled, all four texts
        // stay empty.
        for (String provider : manager.getProviders(true)) {
            Location last = manager.getLastKnownLocation(provider);
            // The fix with the latest time wins, e.g. a newer network fix beats an older GPS one.
            if (last != null && (location == null || last.getTime() > location.getTime())) location = last;
        }
        if (location == null) return result;
        result[0] = String.valueOf(location.getLatitude());
        result[1] = String.valueOf(location.getLongitude());
        try {
            List<Address> addresses = new Geocoder(context, Locale.CHINA).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                if (address.getAdminArea() != null) result[2] = address.getAdminArea();
                if (address.getLocality() != null) result[3] = address.getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }
}
