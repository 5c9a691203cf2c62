/*
 * Callback pair that lets a caller react to a primary or secondary action.
 */
package app.calendar.util;

/**
 * 操作回调接口
 */
public interface ActionCallback {
    void onPrimary();

    void onSecondary();
}
