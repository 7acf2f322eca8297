/*
 * Holds a body with a list of bank entries and a record count string. Each entry can be written to
 * and rebuilt from an Android Parcel, so a list of them can travel between components, for example
 * inside an Intent. The Parcel round trip works only if the write order and the read order match
 * field for field.
 */
package cn.com.garvalio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BankBean {

    public Body body;

    @Override
    public String toString() {
        return "LoginBean [body=" + body + "]";
    }

    public static class Body {
        /**
         * May be null if never assigned; the string concatenation in toString then prints "null".
         */
        public ArrayList<BankDetailBean> bank;// 银行信息

        public String total_records;// 总数
        
        @Override
        public String toString() {
            return "Body [identity=" + bank + ",total_records=" + total_records + "]";
        }

    }

    public static class BankDetailBean  implements Parcelable {

        public String bankname;
        public String bankserial;
        public String verifyType;

        /**
         * This is the only constructor, so instances come from a Parcel. It reads bankserial,
         * bankname, verifyType in the same order writeToParcel writes them; swapping a line on one
         * side alone would put values into the wrong fields.
         */
        public BankDetailBean(Parcel in) {
            bankserial = in.readString();
            bankname = in.readString();
            verifyType= in.readString();
        }

        @Override
        public int describeContents() {
            // Zero means the object holds no file descriptors or other special objects.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(bankserial);
            dest.writeString(bankname);
            dest.writeString(verifyType);
        }


        @Override
        public String toString() {
            return "BankDetailBean [bankserial=" + bankserial + ", bankname=" + bankname +", verifyType=" + verifyType + "]";
        }

        /**
         * Android looks up this public static CREATOR field by name to rebuild instances; newArray
         * returns an array of the given size filled with nulls.
         */
        public static final Parcelable.Creator<BankDetailBean> CREATOR = new Parcelable.Creator<BankDetailBean>() {
            @Override
            public BankDetailBean createFromParcel(Parcel in) {
                return new BankDetailBean(in);
            }

            @Override
            public BankDetailBean[] newArray(int size) {
                return new BankDetailBean[size];
            }
        };


    }

}
