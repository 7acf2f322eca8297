/*
 * A wrapper whose body holds three strings: a flag, a message and a record count, all printed by
 * the nested toString.
 */
package cn.com.garvalio.bean;

public class FlagSuportBankBean {
	
	public Body body;

	@Override
	public String toString() {
		return "FlagSuportBankBean [body=" + body + "]";
	}

	public static class Body{
		public String flg;
		public String messages;
		public String total_records;
		
		@Override
		public String toString() {
			return "Body [flg=" + flg + ", messages=" + messages + ", total_records=" + total_records + "]";
		}
	}

}
