// Stand-in for the Baidu location SDK's request options; only the options LocationClient acts on are kept.
package com.baidu.location;

public class LocationClientOption {

    /**
     * Only Hight_Accuracy exists here. The real enum also has Battery_Saving and Device_Sensors.
     */
    public enum LocationMode {
        Hight_Accuracy
    }

    int scanSpan;
    boolean needAddress;
    boolean openGps;

    public void setLocationMode(LocationMode mode) {
        // One mode only in this stand-in.
    }

    /** The stand-in reports coordinates as given, whatever the coordinate system. */
    public void setCoorType(String coorType) {
    }

    /** Milliseconds between fixes; below 1000 a single fix is made per start(). */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    /** Whether fixes carry province, city and district. */
    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    /** Whether satellite positioning may be used (the fix is then reported as a GPS fix). */
    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    /** The stand-in runs no location service, so there is no process to keep. */
    public void setIgnoreKillProcess(boolean ignore) {
    }

    /** The stand-in keeps no cache. */
    public void setIgnoreCacheException(boolean ignore) {
    }

    /** The stand-in makes no simulated fixes. */
    public void setEnableSimulateGps(boolean enable) {
    }
}
