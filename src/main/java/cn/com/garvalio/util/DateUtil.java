/*
 * Date helpers that work with two text forms, yyyy-MM-dd and yyyyMMdd, and with year/month pairs
 * held as MyDate, where months run from 1 to 12. The static methods read the clock on every call.
 * The instance methods getYear, getMonth, getDay and getCurrentYearMonth instead read a Calendar
 * captured once in the constructor, so a long-lived instance keeps reporting the date it was
 * created.
 */
package cn.com.garvalio.util;

import android.annotation.SuppressLint;

import cn.com.garvalio.bean.MyDate;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

	private Calendar calendar;

	public DateUtil() {
		calendar = Calendar.getInstance();
	}

	/**
	 * Calendar.add rolls the year back and clamps the day, so on March 31 with monthsAgo 1 the
	 * result is the last day of February, e.g. 20240229. Month and day are zero-padded to give
	 * eight digits.
	 */
	public static String getDateStringMonthsAgo(int monthsAgo) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.MONTH, -monthsAgo);
		String year = calendar.get(Calendar.YEAR) + "";
		int month = calendar.get(Calendar.MONTH) + 1;
		String monthStr = month < 10 ? "0" + month : month + "";
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String dayStr = day < 10 ? "0" + day : day + "";
		return year + monthStr + dayStr;
	}

	public static String toChineseMonthDay(String date) throws ParseException {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date parseDate = formatter.parse(date);
		formatter = new SimpleDateFormat("MM月dd日");
		String result = formatter.format(parseDate);
		return result;
	}

	/**
	 * Despite the name, it reads yyyyMMdd and writes yyyy-MM-dd, so 20240305 becomes 2024-03-05.
	 */
	public static String toCompactDate(String date) throws ParseException {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Date parse = formatter.parse(date);
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		String result = formatter.format(parse);
		return result;
	}

	@SuppressLint("SimpleDateFormat")
	public static String getToday() {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		String format = formatter.format(new Date());
		return format;
	}

	public static String getTodayCompact() {
		Calendar calendar = Calendar.getInstance();
		String year = calendar.get(Calendar.YEAR) + "";
		int month = calendar.get(Calendar.MONTH) + 1;
		String monthStr = month < 10 ? "0" + month : month + "";
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		String dayStr = day < 10 ? "0" + day : day + "";
		return year + monthStr + dayStr;
	}

	public int getYear() {
		return calendar.get(Calendar.YEAR);
	}

	public int getMonth() {
		return calendar.get(Calendar.MONTH) + 1;
	}

	public int getDay() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	/**
	 * Returns null if the text does not parse as yyyy-MM-dd. Otherwise the day is dropped and the
	 * month is stored as 1 to 12.
	 */
	public MyDate parseYearMonth(String date_) {
		MyDate myDate = null;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date parse = formatter.parse(date_);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(parse);
			myDate = new MyDate(calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH) + 1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return myDate;
	}

	/**
	 * Zero-pads single-digit months: 2024/3 gives 202403 and 2024/11 gives 202411.
	 */
	public String formatYearMonth(MyDate date) {
		return date.month < 10 ? date.year + "0" + date.month : date.year + ""
				+ date.month;
	}
	
	public ArrayList<MyDate> getPrecedingMonths(MyDate myDate){
		ArrayList<MyDate> result = new ArrayList<MyDate>();
		int year = myDate.year;
		int current = myDate.month;
		
		// Walks back one month per pass, and a step back from January wraps to 12 and lowers the
		// year. Starting at 2024/3 the list runs 2024/2, 2024/1, 2023/12 and on to 2023/4. Twelve
		// steps cross at most one year boundary.
		for(int i = 0;i < 12;i++){
			int temp = current == 1? 13 : current;
			int pre = temp - 1;
			if(current - pre != 1){
				if(year == myDate.year){
					year--;
				}
			}
			result.add(new MyDate(year, pre));
			current = pre;
		}
		return result;
	}
	
	public MyDate getPreviousMonth(MyDate myDate){
		int year = myDate.year;
		int current = myDate.month;
		int temp = current == 1? 13 : current;
		int pre_ = temp - 1;
		// Only January yields a difference other than 1 (1 - 12), so only then does the year drop:
		// 2024/1 gives 2023/12.
		if(current - pre_ != 1){
			year--;
		}
		return new MyDate(year, pre_);
	}
	
	public MyDate getNextMonth(MyDate myDate){
		int year = myDate.year;
		int current = myDate.month;
		int temp = current == 12 ? 0 : current;
		int next = temp + 1;
		// December maps to 0, so next becomes 1, and because 1 - 12 is not 1 the year advances:
		// 2024/12 gives 2025/1.
		if(next - myDate.month != 1){
			year++;
		}
		return new MyDate(year, next);
	}

	/**
	 * Falls back to day 1 when the text does not parse as yyyy-MM-dd.
	 */
	public int parseDayOfMonth(String date) {
		int day = 1;
		try {
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			Date parse = formatter.parse(date);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(parse);
			day = calendar.get(Calendar.DAY_OF_MONTH);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return day;

	}

	public MyDate getCurrentYearMonth() {
		return new MyDate(getYear(), getMonth());
	}
}
