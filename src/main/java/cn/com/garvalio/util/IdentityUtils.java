/*
 * Checks the form, the birth date and, for the 18-character form, the check code of a resident ID
 * number.
 */
package cn.com.garvalio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IdentityUtils {

	private static final int[] WEIGHTS = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK_CODES = "10X98765432";

	/**
	 * A resident ID number of 15 digits, or 17 digits and a check code (digit or X): the birth
	 * date must be a real past day, and the 18-character form must carry the right check code.
	 */
	public static boolean isValidIdCard(String idCard) throws ParseException {
		String birth;
		if (idCard.matches("\\d{15}")) {
			// The 15-digit form carries yyMMdd at positions 6 to 11, so 800101 becomes 19800101.
			birth = "19" + idCard.substring(6, 12);
		} else if (idCard.matches("\\d{17}[\\dXx]")) {
			birth = idCard.substring(6, 14);
		} else {
			return false;
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Parsing is non-lenient, so a date like 19800230 makes parse throw ParseException instead
		// of returning false.
		format.setLenient(false);
		Date date = format.parse(birth);
		if (date.after(new Date())) {
			return false;
		}
		if (idCard.length() == 18) {
			int sum = 0;
			for (int i = 0; i < 17; i++) {
				sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
			}
			// The first 17 digits are weighted and summed, and the remainder picks the code: a sum
			// of 100 leaves 1, so the last character must be '0'. A lowercase x counts as X.
			return Character.toUpperCase(idCard.charAt(17)) == CHECK_CODES.charAt(sum % 11);
		}
		return true;
	}
}
