/*
 * Holds a body with a record count and a list of trade accounts, each a set of bank, account and
 * identity strings. Only the account entries implement Serializable, so a single account can be
 * written out on its own, for example as an Intent extra, while the body and the outer wrapper
 * cannot.
 */
package cn.com.garvalio.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class MyBankBean {

    public Body body;

    @Override
    public String toString() {
        return "MyBankBean [body=" + body + "]";
    }

    public static class Body {
        /**
         * Serializing this list inside Body would fail, because Body itself does not implement
         * Serializable; pass individual TradeAccount objects instead.
         */
        public ArrayList<TradeAccount> trade_acco;
        public String total_records;

        @Override
        public String toString() {
            return "Body [trade_acco=" + trade_acco + ", total_records=" + total_records + "]";
        }
    }

    /**
     * Its fields are all strings, which Java already serializes, so the whole entry can be written
     * as it stands; a new field of a non-serializable type would break that.
     */
    public static class TradeAccount implements Serializable {
        public String tradeacco;
        public String state;
        public String bankserial;
        public String bankacco;
        public String bankname;
        public String capitalmode_id;
        public String capitalmode;
        public String subcapitalmode;
        public String mobilPay;
        public String idtype;
        public String idno;
        public String fundacco;
        public String fundaccostate;
        public String preuserflag;

        @Override
        public String toString() {
            return "Market [tradeacco=" + tradeacco + ", state=" + state + ", bankserial=" + bankserial + ", bankacco="
                    + bankacco + ", bankname=" + bankname + ", capitalmode_id=" + capitalmode_id + ", capitalmode="
                    + capitalmode + ", subcapitalmode=" + subcapitalmode + ", idtype=" + idtype + ", idno=" + idno
                    + ", fundacco=" + fundacco + ", fundaccostate=" + fundaccostate + "]";
        }


    }

}
