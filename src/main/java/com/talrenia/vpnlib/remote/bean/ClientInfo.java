/*
 * Plain holder of client location details: city, country, ip, latitude, longitude, timezone and
 * info. Every field, including the coordinates, is kept as a String.
 */
package com.talrenia.vpnlib.remote.bean;

public final class ClientInfo {
    private String city;
    private String country;
    private String info;
    private String ip;
    private String latitude;
    private String longitude;
    private String timezone;

    public final String getCity() {
        return city;
    }

    public final String getCountry() {
        return country;
    }

    public final String getInfo() {
        return info;
    }

    public final String getIp() {
        return ip;
    }

    public final String getLatitude() {
        return latitude;
    }

    public final String getLongitude() {
        return longitude;
    }

    public final String getTimezone() {
        return timezone;
    }

    /**
     * city is the only field with a setter. The other fields can be filled only through
     * reflection, such as a Gson mapping, and are null otherwise.
     */
    public final void setCity(String city) {
        this.city = city;
    }
}
