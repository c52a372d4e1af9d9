/*
 * Models the full detail of one quiz question: its set, sort position, title, text, image, four
 * options, the key, an explanation, the ids of the questions before and after it, and a small
 * scene record. All values are read-only and default to 0 or null when absent.
 */
package com.melrevik.mjtt_an_pro.entity;

public class PageQaDetailInfo {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int set;
        private int sort;
        private String title;
        private String question;
        private String image;
        private String optionA;
        private String optionB;
        private String optionC;
        private String optionD;
        /**
         * A plain int that is not tied to any option field here, so the code comparing an answer
         * decides how a key value selects optionA through optionD.
         */
        private int key;
        private String explain;
        /**
         * pre_id and next_id default to 0 when absent, so this class alone cannot tell a missing
         * neighbour from one whose id is 0.
         */
        private int pre_id;
        private int next_id;
        private SceneBean scene;

        public int getId() {
            return id;
        }

        public int getSet() {
            return set;
        }

        public int getSort() {
            return sort;
        }

        public String getTitle() {
            return title;
        }

        public String getQuestion() {
            return question;
        }

        public String getImage() {
            return image;
        }

        public String getOptionA() {
            return optionA;
        }

        public String getOptionB() {
            return optionB;
        }

        public String getOptionC() {
            return optionC;
        }

        public String getOptionD() {
            return optionD;
        }

        public int getKey() {
            return key;
        }

        public String getExplain() {
            return explain;
        }

        public int getPre_id() {
            return pre_id;
        }

        public int getNext_id() {
            return next_id;
        }

        public SceneBean getScene() {
            return scene;
        }

        /**
         * A smaller scene record than the one in HomeQaPagInfo: it has an id but no image.
         */
        public static class SceneBean {

            private int id;
            private String name;
            private String city_name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getCity_name() {
                return city_name;
            }
        }
    }
}
