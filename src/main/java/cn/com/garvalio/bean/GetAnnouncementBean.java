/*
 * Holds announcements in two levels: the body carries a list of groups, each with a type string
 * and a list of announcements, plus a record count and a status object. Only the innermost
 * announcement type is Parcelable, so single announcements or lists of them can be passed between
 * Android components, while groups and the body cannot go into a Parcel directly. The Parcel
 * constructor and writeToParcel must keep the same field order.
 */
package cn.com.garvalio.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class GetAnnouncementBean {

    public Body body;

    public StatusBean status;

    @Override
    public String toString() {
        return "GetAnnouncementBean [body=" + body + "]";
    }

    public static class Body {
        /**
         * Each Announ groups announcements of one type, so a screen walks two levels: groups, then
         * entries.
         */
        public ArrayList<Announ> announs;
        public String total_records;
        @Override
        public String toString() {
            return "Body [announs=" + announs + "]";
        }

    }

    public static class Announcement implements Parcelable {

        /** 公告id */
        public String announcementId;
        /**  标题 */
        public String title;
        /**  内容 */
        public String content;
        /** 创建时间 */
        public String createtime;
        /** 是否已读  */
        public boolean isReaded;
        /** 类别 */
        public String announcementType;


        /**
         * Reads five strings in the exact order writeToParcel writes them: id, title, content,
         * createtime, type. Adding a field means adding it at the same position on both sides.
         */
        public Announcement(Parcel in) {
            announcementId = in.readString();
            title = in.readString();
            content = in.readString();
            createtime = in.readString();
            announcementType = in.readString();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(announcementId);
            dest.writeString(title);
            dest.writeString(content);
            dest.writeString(createtime);
            dest.writeString(announcementType);
        }



        /**
         * Android finds this field by name when unparcelling; newArray returns an array of nulls
         * of the requested size.
         */
        public static final Parcelable.Creator<Announcement> CREATOR = new Parcelable.Creator<Announcement>() {
            @Override
            public Announcement createFromParcel(Parcel in) {
                return new Announcement(in);
            }

            @Override
            public Announcement[] newArray(int size) {
                return new Announcement[size];
            }
        };

    }


    /**
     * Not Parcelable itself; only its Announcement entries can be put into a Parcel.
     */
    public static class Announ {
        public String announcementType;
        public ArrayList<Announcement> announcements;
    }

}
