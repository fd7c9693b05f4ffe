// Stand-in for the Baidu location SDK's fix result: type, coordinates and address parts.
package com.baidu.location;

public class BDLocation {
    /** A fix from satellite positioning. */
    public static final int TYPE_GPS = 61;
    /** No fix could be made. */
    public static final int TYPE_FAILED = 62;
    /** A fix from the network. */
    public static final int TYPE_NETWORK = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String district;

    /**
     * Only LocationClient in this package can build one. The real SDK class has a public
     * constructor and setters.
     */
    BDLocation(int locType, double latitude, double longitude, String province, String city,
               String district) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
