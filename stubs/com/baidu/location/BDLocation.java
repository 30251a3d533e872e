// Stand-in for the device location SDK's location result (com.baidu.location), written from the
// app's calls only. getAddress() never returns null.
package com.baidu.location;

public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String cityCode;
    private final Address address;

    BDLocation(double latitude, double longitude, String cityCode, Address address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityCode = cityCode;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public Address getAddress() {
        return address;
    }
}
