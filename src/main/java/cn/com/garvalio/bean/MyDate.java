/*
 * Year and month pair whose equality and hash both depend on the two fields, so it can serve as a
 * map key.
 */
package cn.com.garvalio.bean;

/**
 * A year and month, used as the key of the monthly income groups.
 */
public class MyDate {
	public int year;
	public int month;

	public MyDate(int year, int month) {
		this.year = year;
		this.month = month;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MyDate)) {
			return false;
		}
		MyDate other = (MyDate) o;
		return year == other.year && month == other.month;
	}

	@Override
	public int hashCode() {
		// For months 1 to 12 each pair gets its own value; for example, year 7 and month 3 give
		// 703.
		return year * 100 + month;
	}

	@Override
	public String toString() {
		return year + "年" + month + "月";
	}
}
