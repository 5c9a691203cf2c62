package shared.app.core.base.util.month.data;

/**
 * A day's background entry for DayPickerView.setBg.
 */
public class DayData {
}
