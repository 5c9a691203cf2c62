package app.calendar.util;

/**
 * Result of saving a repeating series.
 */
public interface RepeatListener {
    void success();

    void onFail();
}
