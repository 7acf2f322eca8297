/*
 * Holds a risk assessment result: body carries a record count and a list of RiskResultInfo
 * entries, each with message, questionpoint, code and riskability strings plus riskabilityName.
 * Every value is text, so scores such as questionpoint need parsing before numeric use.
 */
package cn.com.garvalio.bean;

import java.util.ArrayList;

public class RiskResultInfoBean {

	public Body body;

	@Override
	public String toString() {
		return "RiskResultInfoBean [body=" + body + "]";
	}

	public static class Body {
		public String total_records;
		public ArrayList<RiskResultInfo> collection;

		@Override
		public String toString() {
			return "Body [collection=" + collection + ", " + "total_records="
					+ total_records + "]";
		}
	}

	public static class RiskResultInfo {
		public String message;
		public String questionpoint;
		public String code;
		public String riskability;

		/** 客户风险承受能力的名称 */
		public String riskabilityName;

		@Override
		public String toString() {
			return "RiskResultInfo [message=" + message + ", "
					+ "questionpoint=" + questionpoint + ", " + "code=" + code
					+ ", " + "riskability=" + riskability + "]";
		}
	}
}
