/*
 * Holds a body with a record count and a list of bonus records. Each record keeps share, amount,
 * method and bank details as strings, so totals or per-share figures must be parsed by the caller,
 * and null stays possible for any field never set.
 */
package cn.com.garvalio.bean;

import java.util.ArrayList;

public class QueryBonusBean {

    public Body body;

    @Override
    public String toString() {
        return "QueryBonusBean [body=" + body + "]";
    }

    public static class Body {
        public ArrayList<Bonu> bonu;
        public String total_records;

        @Override
        public String toString() {
            return "Body [bonu=" + bonu + ", total_records=" + total_records + "]";
        }
    }

    /**
     * Amounts such as shareperbonus and factbonussum are strings; summing records means parsing
     * each one, for example with BigDecimal so that 0.10 plus 0.20 gives exactly 0.30.
     */
    public static class Bonu {
        public String meloncutting;
        public String shareperbonus;
        public String factbonussum;
        public String melonmethod;
        public String enrollshare;
        public String bonustotalsum;
        public String bankacco;
        public String bank;
        public String bankname;

        @Override
        public String toString() {
            return "Bonu [meloncutting=" + meloncutting + ", shareperbonus=" + shareperbonus + ", factbonussum="
                    + factbonussum + ", melonmethod=" + melonmethod + ", enrollshare=" + enrollshare
                    + ", bonustotalsum=" + bonustotalsum + ", bankacco=" + bankacco + ", bankname=" + bankname + "]";
        }

    }
}
