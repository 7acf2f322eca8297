/*
 * Orders Netvalue entries by incomeratio, highest first, after dropping the last character of each
 * string. An empty ratio or an object of another type throws.
 */
package cn.com.garvalio.home;

import cn.com.garvalio.bean.QueryNetvalue;

import java.util.Comparator;

class NetvalueComparator implements Comparator {
    final HomeActivity outer_;

    NetvalueComparator(HomeActivity outer_) {
        this.outer_ = outer_;
    }

    @Override
    public int compare(Object o, Object o1) {
        String str1 = ((QueryNetvalue.Netvalue) o).incomeratio;
        str1 = str1.substring(0, str1.length() - 1);
        String str2 = ((QueryNetvalue.Netvalue) o1).incomeratio;
        str2 = str2.substring(0, str2.length() - 1);
        double d1 = Double.valueOf(str1);
        double d2 = Double.valueOf(str2);
        // Arguments are swapped to get descending order; for example, ratios 2.5 and 3.1 return a
        // positive value, so 3.1 sorts first.
        return new Double(d2).compareTo(new Double(d1));
    }
}
