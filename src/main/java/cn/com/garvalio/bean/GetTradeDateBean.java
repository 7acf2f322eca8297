/*
 * Holds a body with a record count and a list of trade-date entries. Each entry keeps its dates, a
 * support flag and a message as plain strings, so callers must parse dates and flags themselves
 * and handle null when a value was never set.
 */
package cn.com.garvalio.bean;

import java.util.ArrayList;

public class GetTradeDateBean {

    public Body body;

    @Override
    public String toString() {
        return "GetTradeDateBean [body=" + body + "]";
    }

    public static class Body {
        public String total_records;
        public ArrayList<TradeDate> trade_date;

        @Override
        public String toString() {
            return "Body [trade_date=" + trade_date + ", total_records=" + total_records + "]";
        }
    }

    /**
     * No parsing or format check happens here; comparing two dates means parsing these strings
     * first.
     */
    public static class TradeDate {
        public String supportFastTrade;
        public String currentWorkdate;
        public String nextWorkdate;
        public String message;
        // T+2 工作日
        public String nextNextWorkdate;

        @Override
        public String toString() {
            return "TradeDate [supportFastTrade=" + supportFastTrade + ", currentWorkdate=" + currentWorkdate
                    + ", nextWorkdate=" + nextWorkdate + ", message=" + message + "]";
        }
    }
}
