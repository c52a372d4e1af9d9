/*
 * Child scenic spot result in two parts: a layer tree of a tips string plus nested layer entries
 * with names and coordinates, and a flat list of spot records. Each spot carries its own scene,
 * city and country ids, lock and trial flags, a floor, an audio link and an image list. Everything
 * is read through getters, and nothing in this file builds or edits it.
 */
package com.melrevik.mjtt_an_pro.entity;

import java.util.List;

public class ChildScenicSpotEntityV2 {

    private LayerBean layer;
    private List<ResultsBean> results;

    public LayerBean getLayer() {
        return layer;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * Top of the layer tree: a tips string and the first level of layer entries.
     */
    public static class LayerBean {

        private String tips;
        private List<LayerListBean> layer_list;

        public String getTips() {
            return tips;
        }

        public List<LayerListBean> getLayer_list() {
            return layer_list;
        }

        /**
         * Layer entry with an id, names in two fields and a latitude/longitude pair; its own
         * layer_list holds children of the same type, so the tree can be any depth.
         */
        public static class LayerListBean {

            private int id;
            private String name;
            private String name_en;
            private double latitude;
            private double longitude;
            /**
             * Recursive list, so walking the tree means descending into this list until it is null
             * or empty.
             */
            private List<LayerListBean> layer_list;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getName_en() {
                return name_en;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public List<LayerListBean> getLayer_list() {
                return layer_list;
            }
        }
    }

    /**
     * Flat spot record in which scene, city and country are plain int ids rather than nested
     * objects.
     */
    public static class ResultsBean {

        private int id;
        private int scene;
        private int city;
        private int country;
        private String name;
        private String name_en;
        private String number;
        private String image;
        private String cover;
        private double latitude;
        private double longitude;
        private boolean is_free_trial;
        private boolean is_locked;
        private String tag;
        private int sort;
        /**
         * spot_layer and spots_radius are bare ints, and this class attaches no meaning or range
         * to them.
         */
        private int spot_layer;
        private int spots_radius;
        /**
         * The spot's floor as a FloorManager, a Parcelable type, so it can be passed on along with
         * other spot data.
         */
        private FloorManager floor_manage;
        /**
         * Audio is nested as an object that holds only its URL string.
         */
        private AudioBean audio;
        /**
         * Each entry in the image list wraps a single image string.
         */
        private List<ImageListBean> image_list;

        public int getId() {
            return id;
        }

        public int getScene() {
            return scene;
        }

        public int getCity() {
            return city;
        }

        public int getCountry() {
            return country;
        }

        public String getName() {
            return name;
        }

        public String getName_en() {
            return name_en;
        }

        public String getNumber() {
            return number;
        }

        public String getImage() {
            return image;
        }

        public String getCover() {
            return cover;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public boolean isIs_free_trial() {
            return is_free_trial;
        }

        public boolean isIs_locked() {
            return is_locked;
        }

        public String getTag() {
            return tag;
        }

        public int getSort() {
            return sort;
        }

        public int getSpot_layer() {
            return spot_layer;
        }

        public int getSpots_radius() {
            return spots_radius;
        }

        public FloorManager getFloor_manage() {
            return floor_manage;
        }

        public AudioBean getAudio() {
            return audio;
        }

        public List<ImageListBean> getImage_list() {
            return image_list;
        }

        /**
         * Holds only the audio_url string, read through its getter.
         */
        public static class AudioBean {

            private String audio_url;

            public String getAudio_url() {
                return audio_url;
            }
        }

        public static class ImageListBean {

            private String image;

            public String getImage() {
                return image;
            }
        }
    }
}
