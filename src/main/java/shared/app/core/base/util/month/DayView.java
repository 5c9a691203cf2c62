package shared.app.core.base.util.month;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One row of DayPickerView: a "yyyy.MM.dd" date, shaded when it is the clicked day and bold when
 * it is today and today is marked.
 */
public class DayView extends TextView {

    public DayView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public void bind(String date, String clickBg, boolean markToday) {
        setText(date);
        // Exact string match, so clickBg must be written in the same format as the dates.
        setBackgroundColor(date.equals(clickBg) ? Color.LTGRAY : Color.TRANSPARENT);
        // Today is formatted with the default time zone at bind time. Dates must use the same
        // "yyyy.MM.dd" form or no row turns bold.
        boolean today = markToday && date.equals(new SimpleDateFormat("yyyy.MM.dd").format(new Date()));
        setTypeface(null, today ? Typeface.BOLD : Typeface.NORMAL);
    }
}
