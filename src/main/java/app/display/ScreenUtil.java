/*
 * Screen geometry helpers: getScreenSize gives the display size in pixels, isPortrait reads the
 * current orientation, and getCenteredRect combines both to place a box in the middle of the
 * screen.
 */
package app.display;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class ScreenUtil {
	public static int[] getScreenSize(Context context) {
		int[] size = new int[2];

		WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		Display display = windowManager.getDefaultDisplay();

		DisplayMetrics displayMetrics = new DisplayMetrics();
		display.getMetrics(displayMetrics);

		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;

		// From API 17 on, Display.getRealSize is called by reflection to get the full size
		// including system bars; any failure keeps the DisplayMetrics values.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			try {
				Point realSize = new Point();
				Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
				width = realSize.x;
				height = realSize.y;

			} catch (Throwable ignored) {
			}
		}
		size[0] = width;
		size[1] = height;
		return size;
	}

	public static boolean isPortrait(Context context) {
		return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
	}

	public static Rect getCenteredRect(Context context, int width, int height) {
		int[] size = getScreenSize(context);
		int screenWidth = size[0];
		int screenHeight = size[1];

		int left = 0;
		int top = 0;
		// in landscape the rect is rotated: horizontal extent is height, vertical extent is width
		int right = height;
		int bottom = height;

		// Portrait example: a screen width of 1080 with width 600 and height 400 gives left 240,
		// right 840, top 0, bottom 400; a width larger than the screen yields a negative left.
		if (isPortrait(context)) {
			left = (screenWidth - width) / 2;
			right = left + width;
		} else {
			top = (screenHeight - width) / 2;
			bottom = top + width;
		}

		return new Rect(left, top, right, bottom);
	}


}
