/*
 * Models a ticket list reply as DataBean rows, each with a name, two time strings and two integer
 * ids, exposed through getters only.
 */
package com.bean;

import java.util.List;

/**
 * The ticket list reply: {"data":[...]}.
 */
public class TicketListDetail {
    /**
     * Null until something sets it, so callers check it before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String roll_name;
        private String lrsj;
        private String gxsj;
        private int roll_id;
        private int id;

        public String getRoll_name() {
            return roll_name;
        }

        public String getLrsj() {
            return lrsj;
        }

        public String getGxsj() {
            return gxsj;
        }

        public int getRoll_id() {
            return roll_id;
        }

        public int getId() {
            return id;
        }
    }
}
