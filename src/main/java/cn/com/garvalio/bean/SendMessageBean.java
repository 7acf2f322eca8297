/*
 * Holds a status field and an empty Body, so only status carries data.
 */
package cn.com.garvalio.bean;

public class SendMessageBean {
	public StatusBean status;
	public Body body;

	public static class Body {
	}
}
