/*
 * Carries one coordinate from positioning into reverse geocoding. Latitude and longitude are fixed
 * at construction. city and sublocality start null, are written by ReverseGeocodingManager on its
 * worker thread, and are then read by listeners.
 */
package com.talrivel.dasheng.location.bean;

// 定位得到的经纬度，逆地址解析后补上城市和区
public class Latlng {
    private final double latitude;
    private final double longitude;
    private String city;
    private String sublocality;

    public Latlng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() { return latitude; }
    public double getLongitude() { return longitude; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getSublocality() { return sublocality; }
    public void setSublocality(String sublocality) { this.sublocality = sublocality; }
}
