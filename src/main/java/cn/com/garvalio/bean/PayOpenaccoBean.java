/*
 * Holds a body with a record count and a list of account-opening results, each giving a customer
 * number, a trade account and a fund account as strings; toString prints them all.
 */
package cn.com.garvalio.bean;

import java.util.ArrayList;

public class PayOpenaccoBean {

    public Body body;

    @Override
    public String toString() {
        return "PayOpenaccoBean [body=" + body + "]";
    }

    public static class Body {
        public ArrayList<Openacco> openacco;
        public String total_records;
        @Override
        public String toString() {
            return "Body [openacco=" + openacco + ", total_records=" + total_records + "]";
        }

    }

    /**
     * All three identifiers stay as strings, so leading zeros or letters are kept exactly as they
     * were assigned.
     */
    public static class Openacco {
        public String custno;
        public String tradeacco;
        public String fundacco;

        @Override
        public String toString() {
            return "Openacco [custno=" + custno + ", tradeacco=" + tradeacco + ", fundacco=" + fundacco + "]";
        }
    }

}
