/*
 * A wrapper whose body holds a record count string and a list of entries, each carrying two
 * strings; nothing here fills, checks or converts the values.
 */
package cn.com.garvalio.bean;

import java.util.ArrayList;

public class AutoBuyBean {

    public Body body;

    @Override
    public String toString() {
        return "AutoBuyBean [body=" + body + "]";
    }

    public static class Body {
        public String total_records;
        public ArrayList<AutoBuy> auto_buy;

        @Override
        public String toString() {
            return "Body [auto_buy=" + auto_buy + ", total_records=" + total_records + "]";
        }
    }

    /**
     * AutoBuy has no toString override, so Body.toString prints each entry in Object's default
     * class-name-and-hash form.
     */
    public static class AutoBuy {
        public String applyserial;
        public String xyh;

    }
}
