/*
 * Drives the category screen under Robolectric against a served JSON file and checks what the user
 * sees and which tracking events fire. It covers the left tab list, the right pane's rows, error
 * pages and retry, the search box, the scan and message icons, the offline alert, and state kept
 * across pause and resume. Helpers reduce the right pane to strings, such as "# Popular" for a
 * title and "1:3" for a type-1 row holding three items, so whole panes compare as lists.
 */
package com.weltetia.global.bundles.category;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.jd.lib.category.core.model.RightListRow;
import com.jd.lib.category.core.model.RightRowBase;
import com.jd.lib.category.core.model.RightTitleRow;
import com.weltetia.global.bundles.category.feature.R;
import com.weltetia.global.bundles.category.fragment.CategoryInfoFragment;
import com.weltetia.global.bundles.category.fragment.CategoryListFragment;
import com.weltetia.global.bundles.category.fragment.JDCategoryFragment;
import com.weltetia.global.bundles.category.fragment.SubCategoryFragment;
import com.weltetia.global.sdk.ui.title.theme.ThemeTitleHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CategoryScreenTest extends ScreenTestBase {

    /**
     * Takes a visible child index, which equals the adapter position only while the list is
     * scrolled to the top.
     */
    private TextView tabName(int position) {
        return leftList().getChildAt(position).findViewById(R.id.ah);
    }

    /**
     * Updates the resources' configuration in place, so code that reads it on resume sees the new
     * language.
     */
    private void changeLanguage(Locale locale) {
        Configuration config = new Configuration(activity.getResources().getConfiguration());
        config.setLocale(locale);
        activity.getResources().updateConfiguration(config, activity.getResources().getDisplayMetrics());
    }

    private void tapTab(int position) {
        // Goes through the list's item click path with id 0, as a tap on the tab would.
        leftList().performItemClick(leftList().getChildAt(position), position, 0);
    }

    private List<String> rowTexts() {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rightList().getCount(); i++) {
            RightRowBase row = (RightRowBase) rightList().getAdapter().getItem(i);
            if (row instanceof RightTitleRow) {
                texts.add("# " + ((RightTitleRow) row).title);
            } else {
                // Sums cells, channels and brands, so "6:4" reads as a type-6 row holding four
                // items of whatever kind it carries.
                texts.add(row.type + ":" + (((RightListRow) row).catalogs.size() + ((RightListRow) row).channels.size()
                        + ((RightListRow) row).brands.size()));
            }
        }
        return texts;
    }

    @Test
    public void opensWithRecommendTabFirstAndItsPane() throws Exception {
        openLoaded();
        // Five tabs: the recommend tab, named by string g, then four first-level categories from
        // the data.
        assertEquals(5, leftList().getCount());
        assertEquals(activity.getString(R.string.g), tabName(0).getText().toString());
        assertEquals("Phones", tabName(1).getText().toString());
        assertTrue(tabName(0).getTypeface().isBold());
        assertTrue(rightPane() instanceof CategoryInfoFragment);
        // The type-5 channel strip and type-6 brand strip come first because addRows in the
        // recommend pane adds them before the titles.
        assertEquals(Arrays.asList("5:2", "6:4", "# Popular", "1:3", "# For the home", "1:2"), rowTexts());
        assertEquals(Arrays.asList("-1", "9001", "9002", "1002", "1003", "1004"), JDCategoryFragment.cacheKeysList);
        // qht1_sort is one-based: the recommend tab at position 0 reports 1 with id "0", and
        // Phones reports 2 with id 1001.
        assertTrue(events("Classification_Cate1Expo").contains("{\"qht1_sort\":2,\"qht_id1\":\"1001\"}"));
        assertTrue(events("Classification_Cate1Expo").contains("{\"qht1_sort\":1,\"qht_id1\":\"0\"}"));
        assertFalse(events("Classification_ChannelExpo").isEmpty());
        assertFalse(events("Classification_BrandExpo").isEmpty());
        // Five exposures match the three plus two cells in the two rows of cells above.
        assertEquals(5, events("Classification_Cate3Expo").size());
    }

    @Test
    public void selectedTabIsBoldWithDividerAndNeighboursRounded() throws Exception {
        openLoaded();
        tapTab(2);
        waitFor(() -> rightPane() instanceof SubCategoryFragment && rightList() != null && rightList().getCount() > 0);
        // The corner radius is 4 dp in pixels. The radii array holds x,y pairs for top-left,
        // top-right, bottom-right and bottom-left.
        float r = 4 * activity.getResources().getDisplayMetrics().density;
        assertTrue(tabName(2).getTypeface().isBold());
        assertEquals(View.VISIBLE, leftList().getChildAt(2).findViewById(R.id.q).getVisibility());
        assertEquals(View.GONE, leftList().getChildAt(0).findViewById(R.id.q).getVisibility());
        assertFalse(tabName(0).getTypeface().isBold());
        // Tab 1, just above the selected tab, rounds only its bottom-right corner, and tab 3 below
        // it rounds only its top-right corner.
        assertTrue(Arrays.equals(new float[]{0, 0, 0, 0, r, r, 0, 0},
                ((GradientDrawable) leftList().getChildAt(1).getBackground()).getCornerRadii()));
        assertTrue(Arrays.equals(new float[]{0, 0, r, r, 0, 0, 0, 0},
                ((GradientDrawable) leftList().getChildAt(3).getBackground()).getCornerRadii()));
        // Tabs not next to the selection keep a plain colour background.
        assertTrue(leftList().getChildAt(0).getBackground() instanceof ColorDrawable);
        assertTrue(leftList().getChildAt(4).getBackground() instanceof ColorDrawable);
    }

    @Test
    public void tappingAnotherTabLoadsItsSubCategoriesOnce() throws Exception {
        openLoaded();
        Uri logo = Uri.parse(((RightListRow) rightList().getAdapter().getItem(1)).brands.get(0).getLogo());
        // Waits until the first brand logo is decoded, so the next assert shows that switching
        // tabs drops it from the memory cache.
        waitFor(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(logo));
        tapTab(1);
        assertFalse(Fresco.getImagePipeline().isInBitmapMemoryCache(logo));
        waitFor(() -> rightPane() instanceof SubCategoryFragment && rightList() != null && rightList().getCount() > 0);
        // Under Smartphones, five cells split into rows of 3 and 2, as addRows does with three
        // columns.
        assertEquals(Arrays.asList("# Smartphones", "1:3", "1:2", "# Accessories", "1:3", "# Wearables", "1:2"), rowTexts());
        assertTrue(tabName(1).getTypeface().isBold());
        assertEquals(Arrays.asList("{\"qht1_sort\":2,\"qht_id1\":\"1001\"}"), events("Classification_Cate1Clk"));
        CategoryListFragment pane = rightPane();
        // A second tap on the selected tab must keep the same pane and add no click event.
        tapTab(1);
        waitFor(() -> true);
        assertSame(pane, rightPane());
        assertEquals(1, events("Classification_Cate1Clk").size());
    }

    @Test
    public void tapsInTheRightPaneSendTheirClickEvents() throws Exception {
        openLoaded();
        // Children follow the recommend layout: 0 is the channel strip, 1 the brand strip, 2 the
        // "Popular" title and 3 its first row of cells.
        ViewGroup channels = (RecyclerView) rightList().getChildAt(0);
        channels.getChildAt(1).findViewById(R.id.a3).performClick();
        ((RecyclerView) rightList().getChildAt(1)).getChildAt(2).performClick();
        rightList().getChildAt(2).performClick();
        ((ViewGroup) rightList().getChildAt(3)).getChildAt(1).performClick();
        // Each sort value is the zero-based index plus one. Channel child 1 gives channel_sort 2,
        // brand child 2 gives banner_sort 3, the brand strip at list row 1 gives qht2_sort 2, and
        // cell 1 gives qht3_sort 2.
        assertEquals(Arrays.asList("{\"channel_nm\":\"New Arrivals\",\"channel_sort\":2,\"qht1_sort\":1,\"qht2_sort\":1,\"qht_id1\":\"0\",\"qht_id2\":\"23\"}"),
                events("Classification_ChannelClk"));
        assertEquals(Arrays.asList("{\"banner_sort\":3,\"brand_id\":\"503\",\"qht1_sort\":1,\"qht2_sort\":2,\"qht_id1\":\"0\",\"qht_id2\":\"24\"}"),
                events("Classification_BrandClk"));
        assertEquals(Arrays.asList("{\"qht1_sort\":1,\"qht2_sort\":1,\"qht_id1\":\"0\",\"qht_id2\":\"2901\",\"type\":2}"),
                events("Classification_Cate2Clk"));
        assertEquals(Arrays.asList("{\"qht1_sort\":1,\"qht2_sort\":1,\"qht3_sort\":2,\"qht_id1\":\"0\",\"qht_id2\":\"2901\",\"qht_id3\":\"3212\"}"),
                events("Classification_Cate3Clk"));
    }

    @Test
    public void failedFirstLevelLoadShowsMainErrorPageAndRetryBringsItBack() throws Exception {
        // Stopping the server before opening makes the first-level request fail.
        server.stop(0);
        open();
        View mainError = errorView(R.id.v);
        waitFor(() -> mainError.getVisibility() == View.VISIBLE);
        // Content view w stays hidden while the main error page shows.
        assertEquals(View.GONE, activity.findViewById(R.id.w).getVisibility());
        assertEquals(activity.getString(R.string.j), ((TextView) mainError.findViewById(R.id.m)).getText().toString());
        // Restarting with the normal data before tapping retry lets the retry succeed.
        startServer(DATA);
        mainError.findViewById(R.id.m).performClick();
        waitFor(() -> rightPane() != null && rightList() != null && rightList().getCount() > 0);
        assertEquals(View.GONE, mainError.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.w).getVisibility());
        assertEquals(5, leftList().getCount());
    }

    @Test
    public void emptyOrWordlessFirstLevelAnswers() throws Exception {
        Path data = Files.createTempFile("category", ".json");
        String json = new String(Files.readAllBytes(Paths.get(DATA)), "UTF-8");
        // Renaming the darkWordsList key leaves the answer without search words, so the hint falls
        // back to string f.
        Files.write(data, json.replace("\"darkWordsList\"", "\"noDarkWords\"").getBytes("UTF-8"));
        server.stop(0);
        startServer(data.toString());
        openLoaded();
        assertEquals(activity.getString(R.string.f), ((TextView) activity.findViewById(R.id.a_)).getHint().toString());
        // A first-level answer with an empty list leads to the main error page, as a failed
        // request does.
        Files.write(data, "{\"catelogyList\":[]}".getBytes("UTF-8"));
        open();
        waitFor(() -> errorView(R.id.v).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.w).getVisibility());
    }

    @Test
    public void retryAfterFailureAnswersFromTheCachedCopy() throws Exception {
        openLoaded();
        server.stop(0);
        // Pausing, switching to French and resuming forces a reload while the server is down.
        // Retry then succeeds with no server, from the answer kept by the first load.
        controller.pause();
        changeLanguage(Locale.FRENCH);
        controller.resume();
        View mainError = errorView(R.id.v);
        waitFor(() -> mainError.getVisibility() == View.VISIBLE);
        mainError.findViewById(R.id.m).performClick();
        waitFor(() -> mainError.getVisibility() == View.GONE && activity.findViewById(R.id.w).getVisibility() == View.VISIBLE);
        assertEquals(5, leftList().getCount());
    }

    @Test
    public void failedRightPaneShowsSubErrorPageWhoseButtonReloads() throws Exception {
        openLoaded();
        server.stop(0);
        // Tab 3 is first requested here, after the server stopped, so only the right pane fails:
        // view x hides while sub error page ab shows.
        tapTab(3);
        View subError = errorView(R.id.ab);
        waitFor(() -> subError.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.x).getVisibility());
        startServer(DATA);
        subError.findViewById(R.id.m).performClick();
        waitFor(() -> subError.getVisibility() == View.GONE && rightList() != null && rightList().getCount() > 0);
        // The retried answer belongs to tab 3, whose first title is Kitchen.
        assertEquals("# Kitchen", rowTexts().get(0));
    }

    @Test
    public void searchBoxShowsADarkWordAndOpensSearch() throws Exception {
        openLoaded();
        TextView search = activity.findViewById(R.id.a_);
        String hint = search.getHint().toString();
        List<String> words = Arrays.asList("Wireless earbuds", "earbuds", "Gaming laptops", "gaming laptop", "Running shoes", "running shoes");
        // Words come as pairs of display hint and real query. The hint must be an even-indexed
        // entry, and the next entry is the query the search intent carries.
        assertTrue(words.indexOf(hint) % 2 == 0);
        // Search opens on touch down rather than on a click.
        search.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Intent intent = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("isFromHome", false));
        assertTrue(intent.getBooleanExtra("isNoAnimation", false));
        assertEquals(hint, intent.getStringExtra("hintword"));
        assertEquals(words.get(words.indexOf(hint) + 1), intent.getStringExtra("realword"));
        assertEquals(1, events("Search_Search").size());
    }

    @Test
    public void scanIconOpensCaptureOnlyWithACamera() throws Exception {
        openLoaded();
        View scan = activity.findViewById(com.weltetia.common.R.id.title_left1);
        scan.performClick();
        // With no camera feature nothing starts, yet both taps are tracked, giving two Search_Scan
        // events.
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        scan.performClick();
        assertEquals("com.weltetia.action.SCAN", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals(2, events("Search_Scan").size());
    }

    @Test
    public void messageIconTracksClicksOnceIn800msAndFollowsTheTheme() throws Exception {
        // The property is cleared right after opening so it does not reach other tests, and the
        // red dot is already set by then.
        System.setProperty("messagecenter.reddot", "true");
        try {
            openLoaded();
        } finally {
            System.clearProperty("messagecenter.reddot");
        }
        View icon = activity.findViewById(com.weltetia.common.R.id.message_icon);
        assertEquals(View.VISIBLE, activity.findViewById(com.weltetia.common.R.id.message_dot).getVisibility());
        assertEquals(com.weltetia.common.R.drawable.message_gray, shadowOf(((android.widget.ImageView) icon).getDrawable()).getCreatedFromResId());
        View door = (View) icon.getParent();
        // Taps fall at 0, 300 and 900 ms. The second is within 800 ms of the first and is dropped,
        // while the third is 900 ms after the first counted tap, so two events are tracked.
        door.performClick();
        Thread.sleep(300);
        door.performClick();
        Thread.sleep(600);
        door.performClick();
        assertEquals(2, events("Classification_MyMessage").size());
        try {
            // The light title style swaps the icon from the gray drawable to the normal one, and
            // the finally block resets the style for other tests.
            ThemeTitleHelper.setThemeTitleColorStyle("CATEGORY", "LIGHT");
            assertEquals(com.weltetia.common.R.drawable.message_normal, shadowOf(((android.widget.ImageView) icon).getDrawable()).getCreatedFromResId());
        } finally {
            ThemeTitleHelper.setThemeTitleColorStyle("CATEGORY", null);
        }
    }

    @Test
    public void offlineAlertShowsAtStartAndClosesOnItsButtonOnly() throws Exception {
        // Set only around open, so the alert shows on this start alone.
        System.setProperty("lastVersion.OfflineAlertDisplay", "1");
        try {
            open();
        } finally {
            System.clearProperty("lastVersion.OfflineAlertDisplay");
        }
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.a), ((TextView) dialog.findViewById(com.weltetia.common.R.id.dialog_message)).getText().toString());
        // The dialog ignores outside touches and closes only through its left button.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(com.weltetia.common.R.id.dialog_left_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void resumeKeepsALoadedPaneAndReloadsWhenTheLanguageChanged() throws Exception {
        openLoaded();
        CategoryListFragment pane = rightPane();
        // A plain pause and resume keeps the same pane object, and only a language change while
        // paused replaces it.
        controller.pause().resume();
        waitFor(() -> true);
        assertSame(pane, rightPane());
        controller.pause();
        changeLanguage(Locale.GERMAN);
        controller.resume();
        waitFor(() -> rightPane() != pane && rightList() != null && rightList().getCount() > 0);
    }

    @Test
    @Config(qualifiers = "h320dp")
    public void rightListKeepsItsScrollPlaceAcrossPauseAndResume() throws Exception {
        openLoaded();
        ListView list = rightList();
        list.setSelection(2);
        waitFor(() -> list.getFirstVisiblePosition() == 2);
        controller.pause();
        // Moving the list while paused checks that resume restores the place saved at pause rather
        // than keeping the current one.
        list.setSelection(0);
        controller.resume();
        waitFor(() -> list.getFirstVisiblePosition() == 2);
    }
}
