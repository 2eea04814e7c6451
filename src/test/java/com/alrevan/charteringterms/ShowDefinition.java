/*
 * Builds a Word from system properties and launches DefinitionActivity with it in the "word"
 * extra. It optionally performs the named menu item on the toolbar, then prints the text of the
 * two TextViews.
 */
package com.alrevan.charteringterms;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The start, not a test: runs DefinitionActivity under Robolectric, the host here, with the Word
 * given by -Dword and -Ddefinitions (columns split by "|", English first), picks the language item
 * -Dpick (such as en_jpn) from the flag menu if given, and prints the term and the definition shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowDefinition {
    @Test
    public void show() {
        // split takes a regex, so the pipe is escaped. It drops trailing empty strings, so "en||"
        // gives one definition, not three. A missing -Ddefinitions throws NullPointerException
        // here.
        Word word = new Word(System.getProperty("word"), Arrays.asList(System.getProperty("definitions").split("\\|")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DefinitionActivity.class);
        DefinitionActivity activity = Robolectric.buildActivity(DefinitionActivity.class, intent.putExtra("word", word)).setup().get();
        String pick = System.getProperty("pick");
        if (pick != null) {
            Toolbar toolbar = activity.findViewById(R.id.toolbar);
            // getIdentifier gives 0 for an unknown name; no menu item then matches, and the
            // unpicked definition is printed.
            toolbar.getMenu().performIdentifierAction(activity.getResources().getIdentifier(pick, "id", activity.getPackageName()), 0);
        }
        System.out.println(((TextView) activity.findViewById(R.id.wordtext)).getText());
        System.out.println(((TextView) activity.findViewById(R.id.definitiontext)).getText());
    }
}
