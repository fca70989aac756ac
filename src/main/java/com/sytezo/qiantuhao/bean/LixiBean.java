/*
 * Wraps one AllEntity under the field all, added on top of ResponseBaseBean; all stays null until
 * setAll is called.
 */
package com.sytezo.qiantuhao.bean;

public class LixiBean extends ResponseBaseBean {

    private AllEntity all;

    public AllEntity getAll() {
        return all;
    }

    public void setAll(AllEntity all) {
        this.all = all;
    }

    /**
     * Static nested, so it can be built on its own. Three values are text, while interest_total is
     * a primitive double that reads 0.0 when never set.
     */
    public static class AllEntity {
        /**
         * interest, maxinterest and mininterest are stored as given, and nothing here compares
         * them or parses them.
         */
        private String interest;
        private String maxinterest;
        private String mininterest;
        private double interest_total;

        public double getInterest_total() {
            return interest_total;
        }

        public void setInterest_total(double interest_total) {
            this.interest_total = interest_total;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getMaxinterest() {
            return maxinterest;
        }

        public void setMaxinterest(String maxinterest) {
            this.maxinterest = maxinterest;
        }

        public String getMininterest() {
            return mininterest;
        }

        public void setMininterest(String mininterest) {
            this.mininterest = mininterest;
        }
    }
}
