/*
 * Static helpers that build display text. Most of them take timestamps in seconds as a Long. They
 * multiply by 1000 to get milliseconds and return "" or 0 when the value is null. Formats use the
 * default time zone and locale. getStartDay and getEndDay change the Calendar they are given, so
 * getDateString gives each of them its own instance.
 */
package com.dalvoza.android.util;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class StringUtility {

    /**
     * Capitalises the first letter of each space-separated word, so "hello world" becomes "Hello
     * World".
     */
    public static String caps(String input)   {

        String output = "";
        if( input == null)    {
            return "";
        }

        try {
            // An empty token, from "" or from two spaces in a row, makes substring(0, 1) throw, so
            // the method returns "".
            for( String s : input.split(" "))   {
                output += " " + s.substring(0, 1).toUpperCase() + s.substring(1);
            }

            // Drops the leading space added before the first word.
            return  output.substring(1, output.length());
        }

        catch (Exception e) {
            e.printStackTrace();
        }

        return "";

    }

    /**
     * Builds a string of size characters, each picked from 62 letters and digits; a size of 0
     * gives an empty string.
     */
    public static String generateRandomString(int size) {
        String characters = "abcdefghijklmnopqrstuvwxyz0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";

        Random random = new Random();

        StringBuilder builder = new StringBuilder(size);
        for(int i=0; i<size; i++)   {

            char c = characters.charAt(random.nextInt(characters.length()));
            builder.append(c);
        }

        return builder.toString();
    }

    /**
     * Gives the zero-padded day and the short month name, separated by a space.
     */
    public static String getDateSmallString(Long longTime)    {

        if( longTime == null)   {
            return "";
        }

        // The multiply unboxes the value and boxes a new one, so the caller's Long is not changed.
        longTime *= 1000;

        Date date = new Date(longTime);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");

        return sdf.format(date);
    }

    /**
     * Returns "Today" for a time within the current local day. Otherwise it returns the first
     * three letters of the weekday, a comma, and the "dd MMM" date.
     */
    public static String getDateString(Long longTime)    {
        Calendar today = Calendar.getInstance();
        Calendar now  = Calendar.getInstance();

        // Separate Calendar instances matter, because getStartDay and getEndDay each change and
        // return the one they are given.
        Calendar start = getStartDay(today);
        Calendar end = getEndDay(now);

        if( longTime == null)   {
            return "";
        }

        longTime *= 1000;

        Date date = new Date(longTime);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
        DateFormat weekdayFormat = new SimpleDateFormat("EEEE");

        String dayMonth = sdf.format(date);

        // "Today" is returned when the time falls anywhere from 00:00:00 to 23:59:59 of the
        // current day.
        if( ( start.getTimeInMillis() <= longTime ) && ( longTime <= end.getTimeInMillis() ) )  {
            return "Today";
        }

        String weekday = weekdayFormat.format(date);

        return weekday.substring(0, Math.min(weekday.length(), 3)) + ", " + dayMonth;
    }

    /**
     * Returns the day of the month, from 1 to 31, or 0 for null.
     */
    public static int getDay(Long longTime)   {

        if( longTime == null)   {
            return 0;
        }

        longTime *= 1000;
        Date date = new Date(longTime);
        Calendar calendar = Calendar.getInstance();

        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Lowercasing the short month name and passing it through caps yields a form such as "Mar".
     */
    public static String getMonth(Long longTime)  {
        Date date ;
        Calendar calendar;
        if( longTime == null)   {
            return "";
        }

        longTime *= 1000;

        date 		= new Date(longTime);
        calendar 	= Calendar.getInstance();

        calendar.setTime(date);
        return caps((new SimpleDateFormat("MMM")).format(calendar.getTime()).toLowerCase());
    }

    public static String getDate12HoursString(Long longTime)    {

        if( longTime == null)   {
            return "";
        }

        longTime *= 1000;

        Date date = new Date(longTime);

        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM");
        SimpleDateFormat sdf2 = new SimpleDateFormat("EEEE");
        SimpleDateFormat sdf3 = new SimpleDateFormat("hh:mm a");

        String dayMonth = sdf1.format(date);
        String weekday = sdf2.format(date);
        String time = sdf3.format(date);

        return weekday.substring(0, Math.min(weekday.length(), 3)) + ",  " + dayMonth + "  " + time;
    }

    public static String getTimeString(Long longTime)    {

        if( longTime == null)   {
            return "";
        }

        longTime *= 1000;

        Date date = new Date(longTime);

        SimpleDateFormat sdf1 = new SimpleDateFormat("hh:mm a");
        return sdf1.format(date);
    }

    public static String getSimpleDate(Long longTime)    {

        if( longTime == null)   {
            return "";
        }

        longTime *= 1000;

        Date date = new Date(longTime);
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MMM yyyy");
        return sdf1.format(date);
    }

    public static String getSimpleMonthDate(Long longTime)    {

        if( longTime == null)   {
            return "";
        }

        longTime *= 1000;

        Date date = new Date(longTime);
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMMM-yyyy");
        return sdf1.format(date);
    }

    /**
     * Calendar.DATE is the same field as DAY_OF_MONTH, so this matches getDay but returns an
     * Integer.
     */
    public static Integer getDate(Long longTime) {
        if( longTime == null) {
            return 0;
        }

        else {
            longTime *= 1000;
            Date date = new Date(longTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            return calendar.get(Calendar.DATE);
        }
    }

    public static String getMonthString(Long longTime) {
        if( longTime == null) {
            return "";
        }

        else {
            longTime *= 1000;
            Date date = new Date(longTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            // The full month name in the default locale, such as "March".
            return calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault());
        }
    }

    public static int getYear(Long timestamp) {
        if( timestamp == null) {
            return 0;
        }

        else {
            timestamp *= 1000;
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(timestamp);
            return cal.get(Calendar.YEAR);
        }
    }


    /**
     * Moves the given Calendar to the last millisecond of its day and returns that same object.
     */
    public static Calendar getEndDay(Calendar cal)   {
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        cal.set(Calendar.MILLISECOND, 999);

        return cal;
    }

    /**
     * Moves the given Calendar to midnight at the start of its day and returns that same object.
     */
    public static Calendar getStartDay(Calendar cal)   {
        cal.set(Calendar.HOUR_OF_DAY, 00);
        cal.set(Calendar.MINUTE, 00);
        cal.set(Calendar.SECOND, 00);
        cal.set(Calendar.MILLISECOND, 000);

        return cal;
    }

    public static String unsigned(double number)    {

        number = Math.abs(number);
        // Uses Double's string form, so -3 gives "3.0" and -2.5 gives "2.5".
        return number + "";

    }

    public static String roundedUnsigned(double number)    {
        number = Math.abs(number);
        // Rounds half up, then casts to int; 1234.6 becomes 1235 and is shown as "1,235".
        int intnum = (int) Math.round(number);
        // DecimalFormat groups by the last interval in the pattern, so digits come out in groups
        // of three with the locale's separator.
        DecimalFormat decimalformat =   new DecimalFormat("##,##,##0");
        return decimalformat.format(intnum);

    }

    public static String round(double number)    {
        int intnum = (int) Math.round(number);
        DecimalFormat decimalformat =   new DecimalFormat("##,##,##0");
        return decimalformat.format(intnum);
    }

    /**
     * Picks a label by mode. A null mode, "date" or "day" gives a single date; "week" gives "start
     * to end"; any other mode gives the full month name of start. Comparisons ignore case.
     */
    public static String getDateString(String mode, long start, long end) {

        if( mode == null || mode.equalsIgnoreCase("date") || mode.equalsIgnoreCase("day"))    {
            return getDateString( Long.valueOf(start) );
        }

        else if( mode.equalsIgnoreCase("week"))   {

            String startDate = getDateString( Long.valueOf(start) );
            String endDate = getDateString( Long.valueOf(end) );

            return startDate +" to " +  endDate;

        }

        else    {
            return getMonthString( start );
        }
    }

}
