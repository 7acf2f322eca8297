/*
 * Holds five private strings, time, status, saveortake, bank and money, behind plain getters and
 * setters. These accessors neither check nor convert values, so after setting null the getter
 * returns null.
 */
package cn.com.garvalio.bean;

public class QuerySaveAndTakeBean {
	private String time;// 交易日期
	private String status;// 处理状态
	private String saveortake;// 存取标志
	private String bank;// 银行
	private String money;// 金额

	public String getBank() {
		return bank;
	}

	public String getMoney() {
		return money;
	}

	public String getSaveortake() {
		return saveortake;
	}

	public String getStatus() {
		return status;
	}

	public String getTime() {
		return time;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setSaveortake(String saveortake) {
		this.saveortake = saveortake;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
