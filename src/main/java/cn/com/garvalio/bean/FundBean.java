/*
 * A flat holder of fund details as public strings plus one list of strings, with a toString that
 * prints every field.
 */
package cn.com.garvalio.bean;

import java.util.ArrayList;

public class FundBean {
	/**
	 * The only list field; toString prints it through ArrayList's own format, for example [a, b],
	 * or "null" if it was never set.
	 */
	public ArrayList<String> source;
	
	/** 基金简称 */
	public String fundName;
	/** 七日年化收益率 */
	public String sevenDayAnnualYeild;
	/** 七日年化收益率日期 */
	public String sevenDayAnnualYeildDate;
	/** 申购费率 */
	public String poundage;
	/** 支持的支付方式 */
	public String payChannel;
	/** 额度总额 */
	public String saveInSum;
	/** 额度总额日期 */
	public String saveInSumDate;
	/** 客服电话 */
	public String serviceTel;

	@Override
	public String toString() {
		return "Fund [fundName=" + fundName + ", sevenDayAnnualYeild=" + sevenDayAnnualYeild + ", sevenDayAnnualYeildDate=" + sevenDayAnnualYeildDate +
				", poundage=" + poundage + ", source=" + source + ", payChannel=" + payChannel + ", saveInSum=" + saveInSum +
				", saveInSumDate=" + saveInSumDate + ", serviceTel=" + serviceTel + "]";
	}

}
