/*
 * Holds a login result: the body lists user agents, and each agent carries session and signing
 * strings, a user-info record, a device-info record and a list of fund holdings. Every class here
 * implements Serializable, which Java serialization needs for each object reachable from a
 * LoginBean, so the whole graph can be written out, for example as an Intent extra. None declares
 * serialVersionUID, so the JVM derives one from each class's shape and changing fields makes
 * previously serialized data fail to read.
 */
package cn.com.garvalio.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LoginBean implements Serializable {

	public Body body;

	@Override
	public String toString() {
		return "LoginBean [body=" + body + "]";
	}

	public static class Body implements Serializable {
		/**
		 * Any class added as a field type anywhere in this graph must also implement Serializable,
		 * or writing a LoginBean throws NotSerializableException.
		 */
		public ArrayList<UserAgent> user_agent;

		@Override
		public String toString() {
			return "Body [user_agent=" + user_agent + "]";
		}

	}

	public static class UserAgent implements Serializable {
		public String merchant_id;
		public String channel;
		public String user_type;
		public String signmode;
		public String signmsg;
		public String sessionkey;
		public String version;
		public UserInfo user_info;
		public DeviceInfo device_info;
		/**
		 * The only list field with an initial value: a new UserAgent starts with an empty,
		 * non-null funds list, unless something assigns over it.
		 */
		public ArrayList<Funds> funds = new ArrayList<>();

		@Override
		public String toString() {
			return "UserAgent [merchant_id=" + merchant_id + ", channel=" + channel + ", user_type=" + user_type
					+ ", signmode=" + signmode + ", signmsg=" + signmsg + ", sessionkey=" + sessionkey + ", version="
					+ version + ", user_info=" + user_info + ", device_info=" + device_info + "]";
		}

	}

	/**
	 * Balances and incomes are kept as strings; arithmetic needs parsing and a plan for null or
	 * non-numeric values.
	 */
	public static class UserInfo implements Serializable {
		public String fundacco;
		public String id_type;
		public String login_type;
		public String idno;
		public String totalcapital;
		public String yest_income;
		public String total_income;
		public String customer_appellation;
		public String mobiletrust;
		public String telephone;
		public String sex;
		public String riskexpired;
		
		@Override
		public String toString() {
			return "UserInfo [fundacco=" + fundacco + ", id_type=" + id_type + ", login_type=" + login_type + ", idno="
					+ idno + ", customer_appellation=" + customer_appellation + ", mobiletrust=" + mobiletrust +
					", riskexpired=" + riskexpired + "]";
		}
	}

	public static class DeviceInfo implements Serializable {
		public String uuid;
		public String platform;

		@Override
		public String toString() {
			return "DeviceInfo [uuid=" + uuid + ", platform=" + platform + "]";
		}

	}

	/**
	 * One holding per fund; totalCapital and yestIncome are strings like the balances in UserInfo.
	 */
	public static class Funds implements Serializable {
		public String totalCapital;
		public String yestIncome;
		public String fundNameCode;
		public String fundCode;

		@Override
		public String toString() {
			return "Funds [totalCapital=" + totalCapital + ", yestIncome=" + yestIncome + ", fundNameCode="
					+ fundNameCode + ", fundCode=" + fundCode + "]";
		}
	}

}
