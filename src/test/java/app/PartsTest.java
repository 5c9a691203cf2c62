/*
 * Robolectric tests that drive helper views, adapters, fragments and activities as a caller would,
 * then check what appears on screen. The static helpers set the pattern: host attaches a view to a
 * freshly set-up activity, and idle drains the main looper so posted layout and callbacks run
 * before assertions. res reads which drawable resource an ImageView was given, and show commits a
 * fragment synchronously. clickShows resets BaseActivity's click throttle before each tap so
 * successive taps are not swallowed.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ms.banner.Banner;
import com.vr9.cv62.tvl.EveryDayImageContentActivity;
import com.vr9.cv62.tvl.EveryDayLongActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseActivity;
import com.vr9.cv62.tvl.base.BaseFragment;
import com.vr9.cv62.tvl.copy.tab3fragment.*;
import com.vr9.cv62.tvl.utils.verticaMonth.DayPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.display.ScreenUtil;
import app.pager.PageScaleTransformer;
import app.ui.gallery.*;
import app.ui.model.ImageItem;
import shared.app.core.base.util.month.DayView;

/** The parts no screen reaches yet, each used as a caller would. */
@RunWith(RobolectricTestRunner.class)
public class PartsTest {
    /**
     * Two different drawables, so a test can tell which item an image came from.
     */
    private static final int A = R.drawable.ic_add, B = R.drawable.ic_back;

    private static void idle() {
        // Robolectric's paused main looper holds posted work; running it here makes layout,
        // adapter binding and toasts happen before the next assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void host(View view) {
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(view);
        idle();
    }

    private static int res(ImageView view) {
        // Compares the resource id Robolectric recorded when the drawable was created, rather than
        // comparing bitmaps.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void dayPickerListsDatesMarksClickedDayAndTodayAndRecordsScroll() {
        DayPickerView picker = new DayPickerView(RuntimeEnvironment.getApplication());
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date());
        // Adds forty rows carrying today's date, enough to scroll and to check the today styling
        // on a later row.
        for (int i = 0; i < 40; i++) picker.dates.add(today);
        host(picker);
        assertEquals("2018.11.01", ((DayView) picker.getChildAt(0)).getText().toString());
        // Marks the first row's date as clicked and turns on today marking; idle lets the rebind
        // run before the rows are read.
        picker.setClickBg("2018.11.01");
        picker.setIsToday(true);
        idle();
        assertEquals(Color.LTGRAY, ((ColorDrawable) picker.getChildAt(0).getBackground()).getColor());
        // Row 1 is bold because its date equals today's yyyy.MM.dd string and today marking is on.
        assertEquals(Typeface.BOLD, ((DayView) picker.getChildAt(1)).getTypeface().getStyle());
        int[] moved = {0};
        picker.setScrollViewListener((view, x, y, oldX, oldY) -> moved[0] += y - oldY);
        // A 30px scroll must show up both in the picker's running scrollDistance and in the
        // listener, which sums y - oldY.
        picker.scrollBy(0, 30);
        assertEquals(30, picker.scrollDistance);
        assertEquals(30, moved[0]);
    }

    @Test
    public void imageAdaptersBindImagesAndReportTappedPosition() {
        List<Integer> taps = new ArrayList<>();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Integer> images = new ArrayList<>(Arrays.asList(A, B));
        // The four adapters share one image list and one tap callback, so each is checked the same
        // way in the loop.
        RecyclerView.Adapter<?>[] adapters = {new ImageListAdapter(activity, images, taps::add),
                new ImageRowAdapter(activity, images, taps::add), new ImageStripAdapter(activity, images, taps::add),
                new ImageCarouselAdapter(activity, images, taps::add)};
        for (RecyclerView.Adapter<?> adapter : adapters) {
            RecyclerView list = new RecyclerView(activity);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setAdapter(adapter);
            activity.setContentView(list);
            idle();
            // After this scroll the first attached child is expected to be position 1, so its
            // image must be B and a tap must report 1.
            list.scrollToPosition(1);
            idle();
            ImageView image = list.getChildAt(0).findViewById(R.id.iv_ad_home);
            assertEquals(B, res(image));
            image.performClick();
        }
        // One report of position 1 per adapter, four in all.
        assertEquals(Arrays.asList(1, 1, 1, 1), taps);
    }

    @Test
    public void bannerPagerAdapterBuildsPagesTracksThemAndReportsTaps() {
        List<Integer> taps = new ArrayList<>();
        BannerPagerAdapter adapter = new BannerPagerAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(A, B, A), taps::add);
        ViewPager pager = new ViewPager(RuntimeEnvironment.getApplication());
        pager.setAdapter(adapter);
        host(pager);
        // The adapter keeps the page it built for each position; page 1 holds the second image.
        View page = adapter.getView(1);
        assertEquals(R.id.cl_scare, page.getId());
        ImageView image = page.findViewById(R.id.iv_src);
        assertEquals(B, res(image));
        image.performClick();
        assertEquals(Arrays.asList(1), taps);
        pager.setCurrentItem(2, false);
        idle();
        // After jumping to page 2, page 0 falls outside ViewPager's default one-page offscreen
        // range, so it is destroyed and the adapter returns null for it.
        assertNull(adapter.getView(0));
    }

    @Test
    public void imageTilesOnBannerIgnoreTapsWithinASecond() {
        List<Integer> taps = new ArrayList<>();
        ImageTileFactory tiles = new ImageTileFactory();
        tiles.setListener(taps::add);
        Banner banner = new Banner(RuntimeEnvironment.getApplication(), null);
        banner.setPages(Arrays.asList(A, B), tiles);
        host(banner);
        assertEquals(B, res(banner.getChildAt(1).findViewById(R.id.iv_ad_home)));
        // The second tap comes within a second of the first and is dropped; moving lastClickTime
        // back 1000ms then lets the next tap through.
        banner.getChildAt(0).performClick();
        banner.getChildAt(1).performClick();
        assertEquals(Arrays.asList(0), taps);
        tiles.lastClickTime -= 1000;
        banner.getChildAt(1).performClick();
        assertEquals(Arrays.asList(0, 1), taps);
    }

    @Test
    public void textListAdapterBindsItemsAndResetsFirstCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextListAdapter adapter = new TextListAdapter(activity, Arrays.asList(new ImageItem(B, "title", "content")));
        View row = adapter.getView(0, null, new FrameLayout(activity));
        // Passing the row back as convertView returns the same object, so rows are reused rather
        // than inflated again.
        assertSame(row, adapter.getView(0, row, null));
        assertEquals("title", ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("content", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        assertEquals(B, res(row.findViewById(R.id.iv_src)));
        // Adds four card views and moves the first one; notifyDataSetChanged must put its x back
        // to 0.
        for (int i = 0; i < 4; i++) adapter.views.add(new View(activity));
        adapter.views.get(0).setX(50);
        adapter.notifyDataSetChanged();
        assertEquals(0f, adapter.views.get(0).getX(), 0);
    }

    @Test
    public void pageScaleTransformerShrinksSidePagesTowardsTheCentre() {
        View page = new View(RuntimeEnvironment.getApplication());
        page.layout(0, 0, 200, 100);
        PageScaleTransformer transformer = new PageScaleTransformer();
        // Each row gives position, expected scale and expected pivotX for a 200x100 page. Scale is
        // 1 at the centre and 0.85 at one page away or more; for example, -0.5 gives 1 - 0.15 *
        // 0.5 = 0.925. pivotX runs from 200 down to 0 across the listed positions, and pivotY
        // stays at 50.
        float[][] cases = {{-2, 0.85f, 200}, {-0.5f, 0.925f, 150}, {0, 1, 100}, {0.5f, 0.925f, 50}, {2, 0.85f, 0}};
        for (float[] c : cases) {
            transformer.transformPage(page, c[0]);
            assertEquals(c[1], page.getScaleX(), 1e-4);
            assertEquals(c[1], page.getScaleY(), 1e-4);
            assertEquals(c[2], page.getPivotX(), 1e-4);
            assertEquals(50, page.getPivotY(), 1e-4);
        }
    }

    @Test
    public void screenUtilCentresOnTheShortAxis() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int w = ScreenUtil.getScreenSize(activity)[0];
        // In portrait the 100x60 rect is centred horizontally at the top, with left = (w - 100) /
        // 2.
        assertEquals(new Rect((w - 100) / 2, 0, (w - 100) / 2 + 100, 60), ScreenUtil.getCenteredRect(activity, 100, 60));
        // The activity is rebuilt in landscape; the rect is then 60 wide and 100 tall, centred
        // vertically at the left edge.
        RuntimeEnvironment.setQualifiers("+land");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        int h = ScreenUtil.getScreenSize(activity)[1];
        assertEquals(new Rect(0, (h - 100) / 2, 60, (h - 100) / 2 + 100), ScreenUtil.getCenteredRect(activity, 100, 60));
    }

    private static <T extends BaseFragment> T show(T fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's view exists when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return fragment;
    }

    private static void clickShows(View view, String toast) {
        // Zeroing BaseActivity's shared last-click time lets this tap pass the fast-click check
        // whatever was tapped before.
        BaseActivity.lastClickTime = 0;
        view.performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardScreensToastTheTappedCard() {
        int[] cards = {R.id.cl_function_one, R.id.cl_function_two, R.id.cl_function_three};
        View root = null;
        for (BaseFragment screen : new BaseFragment[]{new FragmentC6(), new FragmentC8(), new FragmentC9()}) {
            root = show(screen).getView();
            // FragmentC9 binds only two cards while the others bind three; each tap must toast its
            // card's number.
            for (int n = 1; n <= (screen instanceof FragmentC9 ? 2 : 3); n++) {
                clickShows(root.findViewById(cards[n - 1]), "点击功能" + n);
            }
        }
        root.findViewById(cards[0]).performClick(); // within 500 ms of the last tap: dropped
        idle();
        // The latest toast is still the one from FragmentC9's second card, since the extra tap
        // produced none.
        assertEquals("点击功能2", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerScreenShowsThePageTextsAndToastsTaps() {
        FragmentC7 c7 = show(new FragmentC7());
        // Before any auto-scroll, the date label shows today as yyyy/MM/dd and the title is the
        // first page's.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), c7.tv_date.getText().toString());
        assertEquals("主标题1", c7.tv_title.getText().toString());
        // Advancing the clock by two seconds lets the banner move on to page 1, whose texts must
        // then be shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, c7.banner.getCurrentItem());
        assertEquals("主标题2", c7.tv_title.getText().toString());
        assertEquals("副标题2", c7.tv_content.getText().toString());
        // A manual page change must update the texts as well.
        c7.banner.setCurrentItem(2);
        idle();
        assertEquals("主标题3", c7.tv_title.getText().toString());
        assertEquals("副标题3", c7.tv_content.getText().toString());
        for (int i = 0; i < c7.banner.getChildCount(); i++) {
            ImageView page = (ImageView) c7.banner.getChildAt(i);
            // Each page's drawable is mapped to its place in this list, so the toast must name
            // that index whatever the child order.
            int index = Arrays.asList(R.drawable.bg_banner_test_red, R.drawable.bg_banner_test_white,
                    R.drawable.bg_banner_test_black).indexOf(res(page));
            page.performClick();
            assertEquals("点击banner" + index, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void everyDayScreensShowTheirExtrasAndGoBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EveryDayImageContentActivity.class)
                .putExtra("src", B).putExtra("title", "T").putExtra("text", "body");
        EveryDayImageContentActivity content = Robolectric.buildActivity(EveryDayImageContentActivity.class, intent).setup().get();
        assertEquals(B, res(content.iv_src));
        assertEquals("T", content.tv_title.getText().toString());
        assertEquals("body", content.tv_text.getText().toString());
        // Reset so the back tap is not taken as a fast repeat.
        BaseActivity.lastClickTime = 0;
        content.findViewById(R.id.iv_back).performClick();
        assertTrue(content.isFinishing());
        idle();

        intent = new Intent(RuntimeEnvironment.getApplication(), EveryDayLongActivity.class)
                .putExtra("src", A).putExtra("width", 750).putExtra("height", 6000);
        EveryDayLongActivity longImage = Robolectric.buildActivity(EveryDayLongActivity.class, intent).setup().get();
        // The ratio comes from the width and height extras, so once laid out the image should be
        // eight times as tall as it is wide (6000 / 750), checked within 8px.
        assertEquals("750:6000", ((ConstraintLayout.LayoutParams) longImage.iv_src.getLayoutParams()).dimensionRatio);
        assertEquals(A, res(longImage.iv_src));
        idle();
        assertEquals(longImage.iv_src.getWidth() * 8, longImage.iv_src.getHeight(), 8);
        BaseActivity.lastClickTime = 0;
        longImage.findViewById(R.id.iv_back).performClick();
        assertTrue(longImage.isFinishing());
        idle();
    }
}
