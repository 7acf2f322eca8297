/*
 * Carries a response's code, message and timestamp as strings; toString prints these three but not
 * the nested status.
 */
package cn.com.garvalio.bean;

public class StatusBean {
	  public StatusBean status;
	  public String resp_code;
	  public String resp_msg;
	  public String resp_timestamp;
	  
	@Override
	public String toString() {
		return "StatusBean [resp_code=" + resp_code + ", resp_msg=" + resp_msg
				+ ", resp_timestamp=" + resp_timestamp + "]";
	}
	  
	  
}
