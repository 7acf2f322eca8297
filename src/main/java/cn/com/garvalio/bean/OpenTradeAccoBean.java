/*
 * A wrapper whose body holds a record count and a list of trade accounts, each made of four
 * strings; toString methods print the whole structure.
 */
package cn.com.garvalio.bean;

import java.util.ArrayList;

public class OpenTradeAccoBean {

    public Body body;

    @Override
    public String toString() {
        return "OpenTradeAccoBean [body=" + body + "]";
    }

    public static class Body {
        public ArrayList<TradeAccount> trade_acco;
        public String total_records;

        @Override
        public String toString() {
            return "Body [trade_acco=" + trade_acco + ", total_records=" + total_records + "]";
        }
    }

    /**
     * Shares its simple name with the TradeAccount in MyBankBean but has only four fields and is
     * not Serializable; code that imports both must qualify which one it means.
     */
    public static class TradeAccount {
        public String tradeacco;
        public String bankserial;
        public String bankacco;
        public String capitalmode;

        @Override
        public String toString() {
            return "Market [tradeacco=" + tradeacco + ", bankserial=" + bankserial + ", bankacco=" + bankacco
                    + ", capitalmode=" + capitalmode + "]";
        }

    }

}
