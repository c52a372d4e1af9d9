/*
 * Carries a list of city points, each with an int id, a latitude and longitude pair, and a name
 * plus an English-suffixed name, all read through getters only.
 */
package com.melrevik.mjtt_an_pro.response;

import java.util.List;

public class CityFootPrintResp {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public static class Data {
        private int id;
        /**
         * Coordinates are doubles that read as 0.0 when never filled.
         */
        private double latitude;
        private double longitude;
        private String name;
        private String name_en;

        public int getId() {
            return id;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getName() {
            return name;
        }

        public String getName_en() {
            return name_en;
        }
    }

}
