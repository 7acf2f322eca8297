/*
 * Holds the parsed dictionary reply: a body whose identity list pairs each id with its display
 * name.
 */
package cn.com.garvalio.bean;

import java.util.ArrayList;

/**
 * Answer of the dictionary query: the identity (occupation) entries.
 */
public class DictBean {
	public Body body;

	public static class Body {
		public ArrayList<Identity> identity;
	}

	public static class Identity {
		public String id;
		public String name;

		@Override
		public String toString() {
			return "Identity [id=" + id + ", name=" + name + "]";
		}
	}
}
