/*
 * Turns SelectCity's stored location into a city by passing its longitude and then its latitude to
 * reverseGeocode.
 */
package com.lanravo.microlife;

final class LocateCityRunnable implements Runnable {
    final CityLocationListener locationListener;

    LocateCityRunnable(CityLocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public final void run() {
        // location must still be non-null when this runs; CityLocationListener starts this thread
        // only after it has checked that.
        locationListener.selectCity.reverseGeocode(
                locationListener.selectCity.location.getLongitude(),
                locationListener.selectCity.location.getLatitude());
    }
}
