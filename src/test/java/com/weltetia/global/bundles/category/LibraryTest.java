/*
 * Exercises small helpers of the category bundle under Robolectric: the tracking provider's logged
 * params, colour parsing, click debouncing, divider drawing and a Parcelable round trip. The
 * tracking test reads its events back through ScreenTestBase.events, which picks the logged params
 * out of the log by event id. The other tests call the helpers directly and check return values,
 * counters or bitmap pixels.
 */
package com.weltetia.global.bundles.category;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Parcel;
import android.view.View;

import com.jd.lib.category.core.model.Catelogy;

import app.category.divider.DividerDrawable;
import app.category.tracking.MtaUtilsProvider;
import app.ui.common.ColorParser;
import app.ui.common.DebouncedClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

import static com.weltetia.global.bundles.category.ScreenTestBase.events;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryTest {

    @Test
    public void mtaUtilsSendsOneBasedSortsAndTheRecommendIdAsZero() {
        Catelogy recommend = new Catelogy();
        recommend.cId = "-1";
        Catelogy trend = new Catelogy();
        trend.cId = "7";
        trend.num = 0;
        trend.path = "p";
        MtaUtilsProvider.getInstance().trackCategory1Click(RuntimeEnvironment.getApplication(), this, recommend, 0);
        MtaUtilsProvider.getInstance().trackCategory1Expose(RuntimeEnvironment.getApplication(), this, trend, 4);
        MtaUtilsProvider.getInstance().trackBannerExpose(RuntimeEnvironment.getApplication(), this, "-1", 0, 2);
        MtaUtilsProvider.getInstance().trackTrendClick(RuntimeEnvironment.getApplication(), this, 1, trend);
        MtaUtilsProvider.getInstance().trackTrendExpose(RuntimeEnvironment.getApplication(), this, 1, 0);
        // Expected sorts are one-based (position 0 is logged as 1, position 4 as 5, banner
        // position 2 as 3) and the recommend id "-1" is logged as "0". Each list has one element,
        // so each event must be logged exactly once here, and the JSON is compared as text, so key
        // order and spacing must match too.
        assertEquals(Arrays.asList("{\"qht1_sort\":1,\"qht_id1\":\"0\"}"), events("Classification_Cate1Clk"));
        assertEquals(Arrays.asList("{\"qht1_sort\":5,\"qht_id1\":\"7\"}"), events("Classification_Cate1Expo"));
        assertEquals(Arrays.asList("{\"banner_sort\":3,\"qht1_sort\":1,\"qht_id1\":\"0\",\"qht_id2\":\"20\"}"),
                events("Classification_BannerExpo"));
        assertEquals(Arrays.asList("{\"qht1_sort\":1,\"qht2_sort\":2,\"qht_id1\":\"0\",\"qht_id2\":\"25\",\"trend_sort\":1,\"url\":\"p\"}"),
                events("Classification_TrendClk"));
        assertEquals(Arrays.asList("{\"qht1_sort\":1,\"qht2_sort\":2,\"qht_id1\":\"0\",\"qht_id2\":\"25\",\"trend_sort\":1}"),
                events("Classification_TrendExpo"));
    }

    @Test
    public void colorParserAddsTheHashAndFallsBackToWhite() {
        // Input without a leading hash still parses, while unparsable, empty and null input all
        // give white rather than throwing.
        assertEquals(Color.RED, ColorParser.parseColor("ff0000"));
        assertEquals(Color.GREEN, ColorParser.parseColor("#00ff00"));
        assertEquals(Color.WHITE, ColorParser.parseColor("not a colour"));
        assertEquals(Color.WHITE, ColorParser.parseColor(""));
        assertEquals(Color.WHITE, ColorParser.parseColor(null));
    }

    @Test
    public void debouncedClickListenerDropsClicksWithinASecondOfTheLastAccepted() throws Exception {
        final int[] clicks = {0};
        DebouncedClickListener listener = new DebouncedClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                clicks[0]++;
            }
        };
        // The override ignores its view, so null views test only the timing.
        listener.onClick(null);
        Thread.sleep(400);
        // This click comes about 400 ms after the accepted first one, so it is dropped.
        listener.onClick(null);
        assertEquals(1, clicks[0]);
        Thread.sleep(700);
        // About 1100 ms after the accepted click but only 700 ms after the dropped one, so
        // counting it shows the one-second window runs from the last accepted click, not the last
        // attempt; the sleeps leave about 100 ms of margin either way.
        listener.onClick(null);
        assertEquals(2, clicks[0]);
    }

    @Test
    public void dividerDrawableDrawsOnlyTheEnabledEdges() {
        DividerDrawable divider = new DividerDrawable();
        divider.setColorAndWidth(Color.RED, 1);
        divider.setBounds(0, 0, 20, 20);
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        divider.draw(new Canvas(bitmap));
        // A new ARGB_8888 bitmap is fully transparent (0), so a pixel still 0 after drawing was
        // not painted; without a setEdges call no edge is drawn.
        assertEquals(0, bitmap.getPixel(0, 10));
        // With the first and fourth flags set, only the left column and the bottom row turn red at
        // width 1, while the top row, the right column and the centre stay clear.
        divider.setEdges(true, false, false, true);
        // The bitmap is not cleared between draws, which works here because the first draw left it
        // empty.
        divider.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(0, 10));
        assertEquals(Color.RED, bitmap.getPixel(10, 19));
        assertEquals(0, bitmap.getPixel(10, 0));
        assertEquals(0, bitmap.getPixel(19, 10));
        assertEquals(0, bitmap.getPixel(10, 10));
    }

    @Test
    public void demoParcelableSurvivesAParcelRoundTrip() {
        DemoClass.DemoParcelableClass demo = new DemoClass.DemoParcelableClass();
        demo.text = "text";
        demo.items = new ArrayList<>();
        demo.items.add(new DemoClass.DemoParcelableClass.DemoItem());
        // Pair is an inner class of DemoParcelableClass, so it is created through the instance
        // with demo.new.
        demo.pair = demo.new Pair<>();
        demo.pair.first = "first";
        demo.pair.second = 42;
        Parcel parcel = Parcel.obtain();
        demo.writeToParcel(parcel, 0);
        // Rewinding is required: without it createFromParcel would start reading at the end of the
        // written data.
        parcel.setDataPosition(0);
        DemoClass.DemoParcelableClass copy = DemoClass.DemoParcelableClass.CREATOR.createFromParcel(parcel);
        assertEquals("text", copy.text);
        assertEquals(1, copy.items.size());
        // The item must come back as exactly DemoItem, not just something assignable to it.
        assertEquals(DemoClass.DemoParcelableClass.DemoItem.class, copy.items.get(0).getClass());
        assertEquals("first", copy.pair.first);
        assertEquals(Integer.valueOf(42), copy.pair.second);
    }
}
