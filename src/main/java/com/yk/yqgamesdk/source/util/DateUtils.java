/*
 * Date helpers built on SimpleDateFormat, with a new formatter created on each call so none is
 * shared between calls. A fast-click check keeps the last accepted click time in one static field
 * shared by every caller.
 */
package com.yk.yqgamesdk.source.util;

import android.annotation.SuppressLint;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("SimpleDateFormat")
public class DateUtils {

	/**
	 * 返回两时间的比较
	 * @param DATE1
	 * @param DATE2
	 * @return
	 */
    public static int compare_date(String DATE1, String DATE2) {
        // Returns 1 only when DATE1 is earlier than DATE2, or when DATE1 fails to parse and DATE2
        // parses. Equal or later times, two unparseable values, or an unparseable DATE2 all give
        // 0, so ten o'clock against eleven o'clock on the same day gives 1 and the reverse gives
        // 0.
        String format = "yyyy-MM-dd HH:mm:ss";
        DATE1 = StringUtils.formatString(DATE1);
        DATE2 = StringUtils.formatString(DATE2);
        Date dt1 = stringTurnDate(DATE1,format);
        Date dt2 = stringTurnDate(DATE2,format);
        if ((dt1 == null && dt2 == null) || (dt2 == null && dt1 != null)){
            return 0;
        }
        else if (dt1 == null && dt2 != null) {
            return 1;
        }
        else if(dt1.getTime() < dt2.getTime()) {
            return 1;
        }
        return 0;
    }

    /**
     * 讲String 转化为 Date
     */
    public static Date stringTurnDate(String time , String format){
        // Returns null instead of throwing when time does not match format.
        DateFormat df = new SimpleDateFormat(format);
        Date date = null;
        try {
            date = df.parse(time);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        return date;
    }


    /**
     * 返回当前时间
     * @param format
     * @return
     */
	public static String getCurrentDate(String format) {
		Date date = new Date();// 获取当前时间
		DateFormat dateFormat = new SimpleDateFormat(format);
		return dateFormat.format(date);
	}
	
	/**
	 * Returns an empty string when any argument is null or when date does not match oldPattern.
	 */
	public static String StringPattern(String date,String oldPattern,String newPattern) {
		String time = "";
		if (date!=null && oldPattern!=null && newPattern!=null) {
			SimpleDateFormat sdf1 = new SimpleDateFormat(oldPattern);
			SimpleDateFormat sdf2 = new SimpleDateFormat(newPattern);
			Date d = null;
			try {
				d = sdf1.parse(date);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (d != null) {
				time=sdf2.format(d);
			}
		}
		return time;
	}
	
	private static long lastClickTime;  
    /**
     * 判断是否是快速点击
     * @return
     */
    public static boolean isFastDoubleClick() {  
       	// A click less than 2000 ms after the last accepted one returns true and leaves
       	// lastClickTime unchanged. So clicks at 0, 1500 and 2100 ms give false, true, false, and a
       	// gap of exactly 0 ms counts as slow.
       	long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if ( 0 < timeD && timeD < 2000 ) {
            return true;
        }
        lastClickTime = time;  
        return false;
    }
}
