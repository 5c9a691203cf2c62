package shared.app.core.base.util.month.data;

/**
 * A connection entry for DayPickerView.setConnect.
 */
public class ConnectData {
}
