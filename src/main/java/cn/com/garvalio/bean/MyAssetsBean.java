/*
 * Holds a body with a record count and a list of fund holdings. Each holding keeps its code, name,
 * share type, net value, total share, state, income figures and date as strings, so any sum or
 * ratio calculation has to parse them and handle null or non-numeric text. The toString methods
 * print the full nested structure on one line.
 */
package cn.com.garvalio.bean;

import java.util.ArrayList;

public class MyAssetsBean {

    public Body body;

    @Override
    public String toString() {
        return "MyAssetsBean [body=" + body + "]";
    }

    public static class Body {
        public ArrayList<Market> market;
        public String total_records;

        @Override
        public String toString() {
            return "Body [market=" + market + ", total_records=" + total_records + "]";
        }
    }

    /**
     * All twelve values are strings, including numeric ones such as pernetvalue and income;
     * parsing "1.0234" with BigDecimal keeps the decimal exact where double would not.
     */
    public static class Market {
        public String fundcode;
        public String sharetype;
        public String fundname;
        public String pernetvalue;
        public String fundtotalshare;
        public String fundstate;
        public String income;
        public String incomeratio;
        public String hf_incomeratio;
        public String hx_f_incomeratio;
        public String hx_hf_incomeratio;
        public String navdate;

        /**
         * Prints all twelve fields, so adding a field means extending this string as well.
         */
        @Override
        public String toString() {
            return "Market [fundcode=" + fundcode + ", sharetype=" + sharetype + ", fundname=" + fundname
                    + ", pernetvalue=" + pernetvalue + ", fundtotalshare=" + fundtotalshare + ", fundstate=" + fundstate
                    + ", income=" + income + ", incomeratio=" + incomeratio + ", hf_incomeratio=" + hf_incomeratio
                    + ", hx_f_incomeratio=" + hx_f_incomeratio + ", hx_hf_incomeratio=" + hx_hf_incomeratio
                    + ", navdate=" + navdate + "]";
        }

    }

}
