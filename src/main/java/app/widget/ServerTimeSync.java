/*
 * Keeps a process-wide offset, in seconds, between the server clock and the device clock, and adds
 * it to local time to estimate server time. The offset is updated by parsing a GMT date string in
 * the RFC 1123 form used by HTTP Date headers.
 */
package app.widget;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicLong;

public class ServerTimeSync {
  public static final AtomicLong offsetSeconds = new AtomicLong(0);
  public static final TimeZone gmtZone = TimeZone.getTimeZone("GMT");

  /**
   * SimpleDateFormat is not thread-safe, so getDateFormat gives each thread its own lazily
   * created, non-lenient GMT instance.
   */
  public static ThreadLocal<SimpleDateFormat> formatHolder = new ThreadLocal<SimpleDateFormat>();

  public static long currentServerTime() {
    // The result is in whole seconds: a local time of 1000 s with an offset of -30 gives 970.
    long localTimestamp = System.currentTimeMillis() / 1000L;
    return offsetSeconds.get() + localTimestamp;
  }

  public static void syncOffset(String serverDateStr, Date localTime, int maxGapSecond) {
    try {
      Date serverTime = getDateFormat().parse(serverDateStr);

      // offset seconds
      long offset = (serverTime.getTime() - localTime.getTime()) / 1000;

      // The stored offset is replaced only when the gap reaches maxGapSecond. With a limit of 30,
      // an offset of 12 is ignored and -45 is stored. Smaller gaps and strings that fail to parse
      // keep the previous offset.
      if (Math.abs(offset) >= maxGapSecond) {
        offsetSeconds.set(offset);
        CloudLogger.log("QCloudHttp", String.format("NEW TIME OFFSET is %ss", offset));
      }
    } catch (ParseException e) {
    }
  }

  public static SimpleDateFormat getDateFormat() {
    SimpleDateFormat sim = formatHolder.get();
    if (sim == null) {
      sim = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
      sim.setTimeZone(gmtZone);
      sim.setLenient(false);
      formatHolder.set(sim);
    }

    return sim;
  }
}
