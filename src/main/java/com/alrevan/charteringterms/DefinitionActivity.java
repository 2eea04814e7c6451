/*
 * Shows one glossary entry passed in by intent and lets the user switch which translation column
 * is displayed, while managing banner, interstitial and rewarded ads. onCreate reads the purchase
 * flag, binds the views, renders the entry, and starts ad loads only when ads are not removed. The
 * options menu does two things: it restores the last chosen language by replaying the saved item
 * id through onOptionsItemSelected, and it handles new picks. Each pick rewrites the static
 * DatabaseHelper.DEFINITION_COLUMN and re-renders. Ad load callbacks fill mInterstitialAd and
 * mRewardedAd later, so both stay null until a load succeeds.
 */
package com.alrevan.charteringterms;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.alrevan.charteringterms.utils.DatabaseHelper;

public class DefinitionActivity extends AppCompatActivity {

    private TextView wordText, definitionText;
    /**
     * Entry received through the intent; loadContent reads its word and its list of definitions.
     */
    private Word word;
    /**
     * Null until the load callback succeeds, and reset to null on failure; onBackPressed checks it
     * before showing.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Language button whose icon each language choice replaces; it is set in onCreateOptionsMenu,
     * so it must exist before any language case runs.
     */
    private MenuItem menuSetting;
    /**
     * Shared by the interstitial and rewarded loads; it is built only when ads are not removed,
     * and loadAd is reached only on those paths.
     */
    private AdRequest adRequest;
    private RewardedAd mRewardedAd;
    /**
     * Key of the boolean in the purchases preferences that tells whether ads were removed.
     */
    private static final String REMOVE_ADS_ID = "removeads";
    private SharedPreferences subsTypePreference;
    /**
     * Read once in onCreate, so a purchase recorded elsewhere takes effect only when this screen
     * is next created.
     */
    private boolean isAdsRemoved;

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_definition);

        subsTypePreference = this.getSharedPreferences("com.alrevan.charteringterms.purchases", Context.MODE_PRIVATE);
        // Defaults to false, so with no recorded purchase ads are shown.
        isAdsRemoved = subsTypePreference.getBoolean(REMOVE_ADS_ID, false);



        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        wordText = findViewById(R.id.wordtext);
        definitionText = findViewById(R.id.definitiontext);

        // A long press on the definition opens the menu built in onCreateContextMenu.
        registerForContextMenu(definitionText);

        word = getIntent().getParcelableExtra("word");

        // Must follow the view lookups and the intent read, since loadContent writes to both views
        // and dereferences word.
        loadContent();

        MobileAds.initialize(this);
        if (!isAdsRemoved) {
            adRequest = new AdRequest.Builder().build();
            // Preloads the rewarded ad so the ad button can show it later.
            loadAd();
            InterstitialAd.load(
                    this,
                    "ca-app-pub-0000000000000000/0000000001",
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                            mInterstitialAd = interstitialAd;
                            Log.i("TAG", "onAdLoaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                            Log.i("TAG", loadAdError.getMessage());
                            mInterstitialAd = null;
                        }
                    });
        }

        // The banner view is looked up even when ads are removed, but it is given a request only
        // otherwise.
        mAdView = findViewById(R.id.adView);
        if (!isAdsRemoved) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        }

    }


    private void loadContent() {
        // Column numbers sit two above list positions, so a DEFINITION_COLUMN of 2 reads index 0.
        // The value is static and may come from an earlier menu choice.
        String definition = word.definitions.get(DatabaseHelper.DEFINITION_COLUMN - 2);

        wordText.setText(word.getWord());
        definitionText.setText(definition);

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.reklam_buton, menu);

        menuSetting = menu.findItem(R.id.action_reklam);


        // Replays the last saved language pick so the icon and column match it. findItem may
        // return null for an id not in this menu, and onOptionsItemSelected ignores a null item.
        String savedItemId = Global.getState(DefinitionActivity.this, "dic_type");
        if (savedItemId != null) {
            onOptionsItemSelected(menu.findItem(Integer.valueOf(savedItemId)));
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item != null) {
            // Only a language item's id is saved, to be replayed on the next menu creation; home
            // and the ad button would lose the pick.
            if (item.getItemId() != android.R.id.home && item.getItemId() != R.id.action_reklam) {
                Global.savestate(DefinitionActivity.this, "dic_type", String.valueOf(item.getItemId()));
            }

            // Language cases set both the menu icon and the shared column index from integer
            // resources. Unmatched ids skip the switch and only re-render.
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    break;
                case R.id.action_reklam:
                    // Shows only when a rewarded ad has loaded and ads are not removed; otherwise
                    // the tap is just logged.
                    if (mRewardedAd != null && !isAdsRemoved) {
                        mRewardedAd.show(
                                this,
                                new OnUserEarnedRewardListener() {
                                    @Override
                                    public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                                        System.out.println("");
                                        // Requests a fresh rewarded ad after the reward is earned,
                                        // since a shown rewarded ad cannot be shown again.
                                        loadAd();
                                    }
                                });
                    } else {
                        Log.d("TAG", "The rewarded ad wasn't ready yet. Or user have products of \"remove ads\"");
                    }
                    break;
                case R.id.en_en:
                    menuSetting.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.england, getTheme()));
                    // DEFINITION_COLUMN is static, so this choice also affects every other reader
                    // of DatabaseHelper until it is changed again.
                    DatabaseHelper.DEFINITION_COLUMN = getResources().getInteger(R.integer.EN_COLUMN);
                    break;
                case R.id.en_jpn:
                    menuSetting.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.japan, getTheme()));
                    DatabaseHelper.DEFINITION_COLUMN = getResources().getInteger(R.integer.JP_COLUMN);
                    break;
                case R.id.en_kore:
                    menuSetting.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.korea, getTheme()));
                    DatabaseHelper.DEFINITION_COLUMN = getResources().getInteger(R.integer.KO_COLUMN);
                    break;
                case R.id.en_ind:
                    menuSetting.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.indonesia, getTheme()));
                    DatabaseHelper.DEFINITION_COLUMN = getResources().getInteger(R.integer.IND_COLUMN);
                    break;
                case R.id.en_rus:
                    menuSetting.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.russia, getTheme()));
                    DatabaseHelper.DEFINITION_COLUMN = getResources().getInteger(R.integer.RU_COLUMN);
                    break;
                case R.id.en_ph:
                    menuSetting.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.philippines, getTheme()));
                    DatabaseHelper.DEFINITION_COLUMN = getResources().getInteger(R.integer.PH_COLUMN);
                    break;
                case R.id.en_in:
                    menuSetting.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.india, getTheme()));
                    DatabaseHelper.DEFINITION_COLUMN = getResources().getInteger(R.integer.IN_COLUMN);
                    break;
                case R.id.en_viet:
                    menuSetting.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.vietnam,getTheme()));
                    DatabaseHelper.DEFINITION_COLUMN = getResources().getInteger(R.integer.VN_COLUMN);
                    break;
                case R.id.en_tr:
                    menuSetting.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.turkey,getTheme()));
                    DatabaseHelper.DEFINITION_COLUMN = getResources().getInteger(R.integer.TR_COLUMN);
                    break;
                case R.id.en_arb:
                    menuSetting.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.arab,getTheme()));
                    DatabaseHelper.DEFINITION_COLUMN = getResources().getInteger(R.integer.AR_COLUMN);
                    break;
            }

            // Re-renders after any item so a new column shows at once; for home and the ad button
            // it redraws the same text.
            loadContent();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadAd() {
        RewardedAd.load(
                this,
                "ca-app-pub-0000000000000000/0000000002",
                adRequest,
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        System.out.println(loadAdError.getMessage());
                        // Clearing on failure makes the ad button log instead of showing an ad.
                        mRewardedAd = null;

                    }

                    @Override
                    public void onAdLoaded(@NonNull RewardedAd ad) {

                        mRewardedAd = ad;

                        System.out.println("onAdLoad");

                    }
                });
    }


    @Override
    public void onBackPressed() {
        // Back navigation runs first; the interstitial is then shown only if its load callback has
        // supplied one.
        super.onBackPressed();

        if (mInterstitialAd != null) {
            mInterstitialAd.show(this);
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }


    /* context menu */

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The item reuses the view's id. The text is already placed on the clipboard while the
        // menu is being built, before any item is chosen.
        menu.add(Menu.NONE, v.getId(), Menu.NONE,  "Copy");
        menu.setHeaderTitle("Copy text");
        // The cast holds because only definitionText is registered for a context menu.
        TextView tv = (TextView) v;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("text", tv.getText());
        clipboard.setPrimaryClip(clip);
    }
}
