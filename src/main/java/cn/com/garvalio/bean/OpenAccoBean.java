/*
 * Holds a body with a record count and a list of entries, each made of six strings: an XML string,
 * order id, character code, merchant id, order time and signature. Entries are Parcelable, so they
 * can be passed between Android components. Their Parcel constructor and writeToParcel must keep
 * the same field order.
 */
package cn.com.garvalio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class OpenAccoBean {

    public Body body;

    @Override
    public String toString() {
        return "OpenAccoBean [body=" + body + "]";
    }

    public static class Body {
        public ArrayList<XmlStrDetail> xmlstrs;
        public String total_records;

        @Override
        public String toString() {
            return "Body [xmlstrs=" + xmlstrs + "," + "total_records=" + total_records + "]";
        }
    }

    public static class XmlStrDetail implements Parcelable {
        public String xmlStr;
        public String merOrderId;
        public String charactercode;
        public String merId;
        public String merOrderTime;
        public String sign;

        /**
         * The no-argument constructor lets code build an empty entry and assign its fields
         * directly, beside the Parcel path.
         */
        public XmlStrDetail() {
        }

        /**
         * Reads six strings in the same order writeToParcel writes them: xmlStr, merOrderId,
         * charactercode, merId, merOrderTime, sign. If one side is reordered alone, the signature
         * could land in another field without any error.
         */
        public XmlStrDetail(Parcel in) {
            xmlStr = in.readString();
            merOrderId = in.readString();
            charactercode = in.readString();
            merId = in.readString();
            merOrderTime = in.readString();
            sign = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(xmlStr);
            dest.writeString(merOrderId);
            dest.writeString(charactercode);
            dest.writeString(merId);
            dest.writeString(merOrderTime);
            dest.writeString(sign);
        }

        /**
         * The simple name Creator resolves because it is a member interface of Parcelable, which
         * this class implements; Android finds the field by the name CREATOR.
         */
        public static final Creator<XmlStrDetail> CREATOR = new Creator<XmlStrDetail>() {
            @Override
            public XmlStrDetail createFromParcel(Parcel in) {
                return new XmlStrDetail(in);
            }

            @Override
            public XmlStrDetail[] newArray(int size) {
                return new XmlStrDetail[size];
            }
        };

        /**
         * Prints every field, including the signature string, in declaration order.
         */
        @Override
        public String toString() {
            return "XmlStrDetail [xmlStr=" + xmlStr + ", merOrderId=" + merOrderId + ", charactercode=" + charactercode
                    + ", merId=" + merId + ", merOrderTime=" + merOrderTime + ", sign=" + sign + "]";
        }

    }

}
