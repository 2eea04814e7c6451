/*
 * Robolectric tests that open DefinitionActivity with one fixed Word, drive it through its toolbar
 * menu, Up and a long press, and check the shown text, the flag icon's drawable, the clipboard and
 * the lines logged under the tag Ads. DatabaseHelper.DEFINITION_COLUMN is static and shared by all
 * tests in the JVM, so it is reset before each test.
 */
package com.alrevan.charteringterms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.alrevan.charteringterms.utils.DatabaseHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class DefinitionActivityTest {

    /**
     * Each definition is just its language code, so the text shown tells which column was picked;
     * "en" comes first, as English does.
     */
    private static final Word WORD = new Word("Laytime",
            Arrays.asList("en", "jp", "ko", "id", "ru", "ph", "in", "vn", "tr", "ar"));

    @Before
    public void startInEnglish() {
        // Without this reset, a pick made in an earlier test would carry over through the static
        // field.
        DatabaseHelper.DEFINITION_COLUMN = 2;
    }

    private static DefinitionActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefinitionActivity.class);
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // menu and views exist before the test touches them.
        return Robolectric.buildActivity(DefinitionActivity.class, intent.putExtra("word", WORD)).setup().get();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Menu menu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    private static int flag(Activity activity) {
        // The shadow reports which drawable resource the icon was built from, so the flag can be
        // compared with R.drawable ids.
        return shadowOf(menu(activity).findItem(R.id.action_reklam).getIcon()).getCreatedFromResId();
    }

    private static void tap(Activity activity, int id) {
        menu(activity).performIdentifierAction(id, 0);
        // Runs work posted to the main looper, such as ad load callbacks, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void up(Activity activity) {
        // android.R.id.home is the item id of the Up arrow.
        shadowOf(activity).clickMenuItem(android.R.id.home);
    }

    private static List<String> ads() {
        // Keeps only the messages, in the order they were logged.
        return ShadowLog.getLogsForTag("Ads").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void showsTheTermAndItsEnglishDefinitionUnderAnUpArrow() {
        DefinitionActivity activity = open();
        assertEquals("Laytime", shown(activity, R.id.wordtext));
        assertEquals("en", shown(activity, R.id.definitiontext));
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
    }

    @Test
    public void aPickShowsThatLanguagesDefinitionAndFlag() {
        DefinitionActivity activity = open();
        tap(activity, R.id.en_jpn);
        assertEquals("jp", shown(activity, R.id.definitiontext));
        assertEquals(R.drawable.japan, flag(activity));
    }

    /** Opens the screen again from the English column, so that only the saved pick can change it. */
    private static void assertReopensWith(String definition, int flag) {
        DatabaseHelper.DEFINITION_COLUMN = 2;
        DefinitionActivity again = open();
        assertEquals(definition, shown(again, R.id.definitiontext));
        assertEquals(flag, flag(again));
    }

    @Test
    public void theScreenOpenedAgainShowsTheLastPick() {
        tap(open(), R.id.en_tr);
        assertReopensWith("tr", R.drawable.turkey);
    }

    @Test
    public void upAndTheFlagButtonKeepThePick() {
        DefinitionActivity activity = open();
        tap(activity, R.id.en_rus);
        tap(activity, R.id.action_reklam);
        // Tapping the flag button between the pick and Up checks that the rewarded ad flow does
        // not undo the pick.
        up(activity);
        assertTrue(activity.isFinishing());
        assertReopensWith("ru", R.drawable.russia);
    }

    @Test
    public void aLongPressCopiesTheDefinition() {
        DefinitionActivity activity = open();
        activity.findViewById(R.id.definitiontext).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("en", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void bannerAndInterstitialLoadAndTheInterstitialShowsOnUp() {
        DefinitionActivity activity = open();
        // containsAll ignores order and any other lines logged.
        assertTrue(ads().containsAll(Arrays.asList("banner loaded", "interstitial loaded")));
        up(activity);
        assertTrue(activity.isFinishing());
        // Up both finishes the activity and shows the interstitial.
        assertTrue(ads().contains("interstitial shown"));
    }

    @Test
    public void theFlagButtonShowsTheRewardedAdAndLoadsTheNext() {
        DefinitionActivity activity = open();
        tap(activity, R.id.action_reklam);
        // Expected order: one load at opening, then the show with its reward on tap, then a second
        // load after that show.
        assertEquals(Arrays.asList("rewarded loaded", "rewarded shown, reward earned", "rewarded loaded"),
                ads().stream().filter(msg -> msg.startsWith("rewarded")).collect(Collectors.toList()));
    }

    @Test
    public void removedAdsLoadAndShowNone() {
        // commit() writes synchronously, so the flag is stored before the activity is created and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.alrevan.charteringterms.purchases", Context.MODE_PRIVATE)
                .edit().putBoolean("removeads", true).commit();
        DefinitionActivity activity = open();
        tap(activity, R.id.action_reklam);
        up(activity);
        // An empty list means that not even a load was logged, not only that nothing was shown.
        assertEquals(Arrays.asList(), ads());
    }
}
