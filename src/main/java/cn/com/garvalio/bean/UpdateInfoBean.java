/*
 * Holds the result of an app upgrade check as private strings: the force and upgrade flags, a
 * message, a uid, a download URL and a version. It has plain getters and setters and does no
 * parsing or validation, so the flag values stay text whose meaning is left to callers.
 */
package cn.com.garvalio.bean;

public class UpdateInfoBean {

	private String force_upgrade;
	private String message;
	private String uid;
	private String upgrade;
	private String upgrade_url;
	private String version;

	public String getForce_upgrade() {
		return force_upgrade;
	}

	public String getMessage() {
		return message;
	}

	public String getUid() {
		return uid;
	}

	public String getUpgrade() {
		return upgrade;
	}

	public String getUpgrade_url() {
		return upgrade_url;
	}

	public String getVersion() {
		return version;
	}
	public void setForce_upgrade(String force_upgrade) {
		this.force_upgrade = force_upgrade;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUpgrade(String upgrade) {
		this.upgrade = upgrade;
	}
	public void setUpgrade_url(String upgrade_url) {
		this.upgrade_url = upgrade_url;
	}
	public void setVersion(String version) {
		this.version = version;
	}

}
