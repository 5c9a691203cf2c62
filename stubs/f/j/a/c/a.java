// Stand-in for com.ms:Banner-androidx 2.3.17's page-view holder (f.j.a.c.a in the release build;
// not served): builds the view of one banner page.
package f.j.a.c;

import android.content.Context;
import android.view.View;

public interface a<T> {
    View a(Context context, int position, T data);
}
