/*
 * Drives the extension as the AIR runtime would and checks what reached the ad SDK by reading the
 * lines logged under the AdManager tag, in order. Each test gets a fresh context on a Robolectric
 * activity, and tearDown resets both static managers so no test sees a manager built by another.
 */
package jp.peldeVan.android.ane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.peldeVan.android.AdManager;
import jp.peldeVan.android.ane.conversion.AdManagerHolder;
import jp.peldeVan.android.ane.conversion.LtvManagerHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PeldeVanExtensionTest {

    private static final String[] CONVERSIONS = {"sendConversion", "sendConversionWithCAReward",
            "sendConversionForMobage", "sendConversionForMobageWithCAReward"};

    private FREContext context;

    @Before
    public void setUp() {
        PeldeVanExtension extension = new PeldeVanExtension();
        extension.initialize();
        context = extension.createContext("");
        context.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
    }

    @After
    public void tearDown() {
        context.dispose();
        // context.dispose clears only the ad manager, so the static LTV manager is reset here.
        LtvManagerHolder.ltvManager = null;
    }

    private void call(String name, FREObject... args) {
        // Every function must return null to ActionScript; getFunctions is called anew each time.
        assertNull(context.getFunctions().get(name).call(context, args));
    }

    private static List<String> sent() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AdManager")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void eachFunctionSendsItsOneAndTwoArgumentForms() {
        for (String name : CONVERSIONS) {
            call(name, FREObject.newObject("7"));
            call(name, FREObject.newObject("7"), FREObject.newObject("item"));
        }
        call("sendLtvConversion", FREObject.newObject(300));
        call("sendLtvConversion", FREObject.newObject(300), FREObject.newObject("9"));

        // One creation line for all ten calls, though each call gets a new function map and
        // holder.
        List<String> expected = new ArrayList<String>(Arrays.asList("new AdManager"));
        for (String name : CONVERSIONS) {
            expected.add(name + "[7]");
            expected.add(name + "[7, item]");
        }
        // Each LTV send is followed by clearParam.
        expected.addAll(Arrays.asList("sendLtvConversion[300]", "clearParam[]",
                "sendLtvConversion[300, 9]", "clearParam[]"));
        assertEquals(expected, sent());
    }

    @Test
    public void wrongCountOrTypeSendsNothing() {
        FREObject one = FREObject.newObject("1");
        // Zero and three arguments fit no form: 5 functions × 2 calls give the 10 F.O.X lines
        // checked below.
        for (String name : context.getFunctions().keySet()) {
            call(name);
            call(name, one, one, one);
        }
        // Wrong types throw inside call and are caught, so they add no F.O.X line and the count
        // stays 10.
        call("sendConversion", FREObject.newObject(1));
        call("sendLtvConversion", one);

        // Only the creation line is logged; nothing was sent.
        assertEquals(Arrays.asList("new AdManager"), sent());
        assertEquals(10, ShadowLog.getLogsForTag("F.O.X").size());
    }

    @Test
    public void disposeMakesTheNextCallBuildANewAdManager() {
        call("sendConversion", FREObject.newObject("1"));
        AdManager first = AdManagerHolder.adManager;

        // dispose nulls the static manager, so the next call must build a second one.
        context.dispose();
        assertNull(AdManagerHolder.adManager);
        call("sendConversion", FREObject.newObject("2"));

        assertNotSame(first, AdManagerHolder.adManager);
        assertEquals(Arrays.asList("new AdManager", "sendConversion[1]", "new AdManager", "sendConversion[2]"), sent());
    }
}
