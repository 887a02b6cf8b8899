/*
 * Serves as the app-wide Application object. On start it fetches a JSON settings document over
 * HTTP with Volley, copies its keyed values into fields, saves them to the default
 * SharedPreferences, and then builds banner and interstitial ads from the fetched unit IDs for
 * Google Mobile Ads, Facebook Audience Network and Appnext. Activities reach the single instance
 * through getInstance and call the Show methods to attach a banner to a layout or to display an
 * interstitial. All ad objects are created only inside the network response, so until it has been
 * parsed the Show methods find them null and just return or log. The class also keeps a media file
 * list that callers set and read.
 */
package com.pelmevel.byreaddle.filemanager_mediaplayer.app;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appnext.ads.interstitial.Interstitial;
import com.appnext.base.Appnext;
import com.pelmevel.byreaddle.filemanager_mediaplayer.MANDOR;
import com.pelmevel.byreaddle.filemanager_mediaplayer.activity.MainActivity;
import com.pelmevel.byreaddle.filemanager_mediaplayer.helper.Hexing;
import com.pelmevel.byreaddle.filemanager_mediaplayer.model.MediaFileListModel;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application {
    /**
     * Assigned in onCreate, so getInstance returns null if it is called before the Application has
     * been created.
     */
    private static App mInstance;
    /**
     * setMediaFileListArrayList stores the caller's list object itself, not a copy, so later
     * changes through either reference are visible through both.
     */
    private ArrayList<MediaFileListModel> mediaFileListModelArrayList;
    /**
     * This class never assigns these two layouts. The banner load listeners attach a banner
     * automatically only when the matching layout is non-null.
     */
    RelativeLayout relativeLayout;
    LinearLayout linearLayout;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    private com.google.android.gms.ads.AdView mAdView;
    private AdView adview;
    private InterstitialAd interstitialFbAd;

    LinearLayout banner_container;
    RelativeLayout myBanner;
    /**
     * Instance copies of the fetched settings. They stay null until a response parses, and every
     * one of them read in onResponse is also written by savePref under a key spelled like the
     * field.
     */
    String interstitialId;
    String admobidbanner;
    String admobidinitialize;
    String appnextInterstitialID;
    String fbadinterstitial;
    String fbadbanner;
    String turnOnApi;
    String txthumantitle;
    String txthumancontent;
    String txtratingcontent;
    String txtafterratingcontent;
    String RateAPP_PageON;
    String apponeicon;
    String apponetitle;
    String apponepackage;
    String setvisibleapptwo;
    String apptwoicon;
    String apptwotitle;
    String apptwopackage;
    String setvisibleappthree;
    String appthreeicon;
    String appthreetitle;
    String appthreepackage;
    String linkApkLocked;
    String downloadoneoftheapps;
    String checkedpackagename;
    String installappactivity;
    /**
     * These numbered slots are static, so other classes can read them directly without the
     * instance. They are null until the settings response has been parsed.
     */
    public static String admob1;
    public static String admob2;
    public static String admob3;
    public static String admob4;
    public static String admob5;
    public static String facebook1;
    public static String facebook2;
    public static String facebook3;
    public static String facebook4;
    public static String facebook5;
    public static String appnext1;
    public static String appnext2;
    public static String appnext3;
    public static String appnext4;
    public static String appnext5;
    public static String MopubInterstitialID;
    public static String mopub1;
    public static String mopub2;
    public static String mopub3;
    public static String mopub4;
    public static String mopub5;
    private String tag = "MANDOR : ";

    /**
     * Appnext interstitial created by BuildAppnextInterstitial; it stays null until the settings
     * response supplies its placement ID.
     */
    Interstitial interstitial_Ad;

    @Override
    public void onCreate() {
        super.onCreate();
        // The instance is stored before responseG runs, so getInstance already works while the
        // request is in flight.
        mInstance = this;
        // responseG only enqueues the request and returns at once, so the Audience Network
        // initialization on the next line runs before any response arrives.
        responseG();
        AudienceNetworkAds.initialize(this);



    }

    public static synchronized App getInstance() {
        return mInstance;
    }

    /**
     * Writes a static field on MainActivity, so each call replaces the one listener shared by
     * every MainActivity instance.
     */
    public void setButtonBackPressed(MainActivity.ButtonBackPressListener buttonBackPressListener) {
        MainActivity.buttonBackPressListener = buttonBackPressListener;
    }

    public void setMediaFileListArrayList(ArrayList<MediaFileListModel> dataList) {
        this.mediaFileListModelArrayList = dataList;
    }

    public ArrayList<MediaFileListModel> getMediaFileListModeLArray() {
        return mediaFileListModelArrayList;
    }

    /**
     * Does nothing unless MANDOR.useMANDORClass is true. The GET goes to the address returned by
     * Hexing.getStrings(MANDOR.settingsAddress). Volley delivers the body on the main thread, and
     * the success callback is the only place where settings are filled and ads are built. Network
     * errors reach an empty listener, so a failed fetch leaves every ad object null.
     */
    public void responseG() {
        try {
            if (MANDOR.useMANDORClass) {
                StringRequest stringRequest = new StringRequest(Request.Method.GET, Hexing.getStrings(MANDOR.settingsAddress),
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    // Each getString throws JSONException when its key is absent,
                                    // which abandons the rest of the block. For example, if "23"
                                    // is missing, turnOnApi through interstitialId take new
                                    // values, admobidbanner and every later field keep their old
                                    // values, and both savePref and all Build calls are skipped.
                                    JSONObject jsonObject = new JSONObject(response);
                                    turnOnApi = jsonObject.getString("1");
                                    txthumantitle = jsonObject.getString("2");
                                    txthumancontent = jsonObject.getString("3");
                                    RateAPP_PageON = jsonObject.getString("4");
                                    txtratingcontent = jsonObject.getString("5");
                                    txtafterratingcontent = jsonObject.getString("6");
                                    installappactivity = jsonObject.getString("7");
                                    downloadoneoftheapps = jsonObject.getString("8");
                                    apponeicon = jsonObject.getString("9");
                                    apponetitle = jsonObject.getString("10");
                                    apponepackage = jsonObject.getString("11");
                                    setvisibleapptwo = jsonObject.getString("12");
                                    apptwoicon = jsonObject.getString("13");
                                    apptwotitle = jsonObject.getString("14");
                                    apptwopackage = jsonObject.getString("15");
                                    setvisibleappthree = jsonObject.getString("16");
                                    appthreeicon = jsonObject.getString("17");
                                    appthreetitle = jsonObject.getString("18");
                                    appthreepackage = jsonObject.getString("19");

                                    checkedpackagename = jsonObject.getString("20");
                                    linkApkLocked = jsonObject.getString("21");
                                    interstitialId = jsonObject.getString("22");
                                    admobidbanner = jsonObject.getString("23");
                                    admobidinitialize = jsonObject.getString("24");

                                    // These keys are literal strings such as "24-1", not numbers,
                                    // so the JSON must spell them exactly that way.
                                    admob1 = jsonObject.getString("24-1");
                                    admob2 = jsonObject.getString("24-2");
                                    admob3 = jsonObject.getString("24-3");
                                    admob4 = jsonObject.getString("24-4");
                                    admob5 = jsonObject.getString("24-5");
                                    fbadinterstitial = jsonObject.getString("25");
                                    fbadbanner = jsonObject.getString("26");
                                    facebook1 = jsonObject.getString("26-1");
                                    facebook2 = jsonObject.getString("26-2");
                                    facebook3 = jsonObject.getString("26-3");
                                    facebook4 = jsonObject.getString("26-4");
                                    facebook5 = jsonObject.getString("26-5");
                                    appnextInterstitialID = jsonObject.getString("27");
                                    appnext1 = jsonObject.getString("27-1");
                                    appnext2 = jsonObject.getString("27-2");
                                    appnext3 = jsonObject.getString("27-3");
                                    appnext4 = jsonObject.getString("27-4");
                                    appnext5 = jsonObject.getString("27-5");
                                    MopubInterstitialID = jsonObject.getString("28");
                                    mopub1 = jsonObject.getString("28-1");
                                    mopub2 = jsonObject.getString("28-2");
                                    mopub3 = jsonObject.getString("28-3");
                                    mopub4 = jsonObject.getString("28-4");
                                    mopub5 = jsonObject.getString("28-5");



                                    // Settings are saved before any ad is built. Only
                                    // JSONException is caught here; the outer catch in responseG
                                    // wraps request setup, not this callback, which runs later.
                                    savePref();
                                    // Each Build call reads its own ID field, so the five ad
                                    // objects are created independently of one another.
                                    BuildMyAds(admobidbanner);
                                    BuildFBAds(fbadbanner);
                                    BuildMyInterstital(interstitialId);
                                    BuildMyInterstitalFacebook(fbadinterstitial);
                                    BuildAppnextInterstitial(appnextInterstitialID);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
                // A new RequestQueue is created on every call; in this class responseG is called
                // only from onCreate.
                Volley.newRequestQueue(this).add(stringRequest);
            }
        } catch (Exception e) {
            // Catches failures while building and enqueuing the request, not failures raised later
            // inside the response callbacks.
            e.printStackTrace();
        }

    }

    /**
     * Copies every fetched field into the default SharedPreferences in one editor. Fields that
     * were never assigned are passed as null.
     */
    public void savePref() {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("turnOnApi", turnOnApi);
        editor.putString("txthumantitle", txthumantitle);
        editor.putString("txthumancontent", txthumancontent);
        editor.putString("txtratingcontent", txtratingcontent);
        editor.putString("txtafterratingcontent", txtafterratingcontent);
        editor.putString("interstitialId", interstitialId);
        editor.putString("admobidbanner", admobidbanner);
        editor.putString("admobidinitialize", admobidinitialize);
        editor.putString("fbadinterstitial", fbadinterstitial);
        editor.putString("fbadbanner", fbadbanner);
        editor.putString("apponeicon", apponeicon);
        editor.putString("apponetitle", apponetitle);
        editor.putString("apponepackage", apponepackage);
        editor.putString("setvisibleapptwo", setvisibleapptwo);
        editor.putString("apptwoicon", apptwoicon);
        editor.putString("apptwotitle", apptwotitle);
        editor.putString("apptwopackage", apptwopackage);
        editor.putString("setvisibleappthree", setvisibleappthree);
        editor.putString("appthreeicon", appthreeicon);
        editor.putString("appthreetitle", appthreetitle);
        editor.putString("appthreepackage", appthreepackage);
        editor.putString("linkApkLocked", linkApkLocked);
        editor.putString("installappactivity", installappactivity);
        editor.putString("checkedpackagename", checkedpackagename);
        editor.putString("appnextInterstitialID", appnextInterstitialID);
        editor.putString("RateAPP_PageON", RateAPP_PageON);
        editor.putString("downloadoneoftheapps", downloadoneoftheapps);
        editor.putString("admob1", admob1);
        editor.putString("admob2", admob2);
        editor.putString("admob3", admob3);
        editor.putString("admob4", admob4);
        editor.putString("admob5", admob5);
        editor.putString("facebook1", facebook1);
        editor.putString("facebook2", facebook2);
        editor.putString("facebook3", facebook3);
        editor.putString("facebook4", facebook4);
        editor.putString("facebook5", facebook5);
        editor.putString("appnext1", appnext1);
        editor.putString("appnext2", appnext2);
        editor.putString("appnext3", appnext3);
        editor.putString("appnext4", appnext4);
        editor.putString("appnext5", appnext5);
        editor.putString("mopub1", mopub1);
        editor.putString("mopub2", mopub2);
        editor.putString("mopub3", mopub3);
        editor.putString("mopub4", mopub4);
        editor.putString("mopub5", mopub5);
        editor.putString("MopubInterstitialID", MopubInterstitialID);




        // commit writes synchronously on the calling thread, which here is the main thread
        // delivering the Volley response. Its boolean result is not checked.
        editor.commit();
    }
    /**
     * Initializes Mobile Ads with the admobidinitialize field rather than the argument, then
     * creates a standard BANNER-size view for adid and starts loading it. Each call replaces
     * mAdView, so a banner that was already added to a layout stays in that layout while the field
     * points to the new view.
     */
    public void BuildMyAds(String adid) {
        MobileAds.initialize(this, admobidinitialize);
        mAdView = new com.google.android.gms.ads.AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(adid);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The banner is placed into relativeLayout on load only when that layout is set.
                // Otherwise it stays detached until a caller passes a layout to Showbanner.
                if (relativeLayout != null)
                    Showbanner(relativeLayout);
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /**
     * A View can have only one parent, so the banner is removed from any earlier layout before
     * being added. This lets callers move the single banner between screens. The method returns
     * silently before BuildMyAds has run.
     */
    public void Showbanner(RelativeLayout layout) {
        if (mAdView == null)
            return;
        if (mAdView.getParent() != null) {
            ((ViewGroup) mAdView.getParent()).removeView(mAdView);
        }
        layout.addView(mAdView);
    }

    /**
     * Same rules as Showbanner, applied to the Facebook banner: it is detached from any previous
     * parent first, and nothing happens while adview is still null.
     */
    public void Showbannerfb(LinearLayout layout) {
        if (adview == null)
            return;
        if (adview.getParent() != null) {
            ((ViewGroup) adview.getParent()).removeView(adview);
        }
        layout.addView(adview);
    }

    /**
     * Creates a 50dp-high Audience Network banner for AdID. The listener is set before loadAd, so
     * onAdLoaded can place the banner in linearLayout when that layout is set.
     */
    public void BuildFBAds(String AdID) {
        adview = new AdView(this, AdID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        adview.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (linearLayout != null)
                    Showbannerfb(linearLayout);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adview.loadAd();
    }

    public void BuildMyInterstitalFacebook(String AdID) {
        // Audience Network is initialized here as well as in onCreate, so this interstitial is set
        // up right after initialization on this path.
        AudienceNetworkAds.initialize(this);
        interstitialFbAd = new InterstitialAd(this, AdID);
        interstitialFbAd.loadAd();
        interstitialFbAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Reloading on dismissal means the next ShowInterstitial or ShowFbInterstitial
                // call can find a fresh ad ready.
                interstitialFbAd.loadAd();
            }
        });
    }

    /**
     * Builds the AdMob interstitial using the unit ID from key "22" and starts its first load. The
     * closed callback below starts the next load.
     */
    public void BuildMyInterstital(String AdID) {
        MobileAds.initialize(this, admobidinitialize);
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(AdID);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                // A shown AdMob interstitial cannot be shown again, so a new one is requested as
                // soon as it closes, keeping isLoaded able to become true again.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /**
     * Tries AdMob first and Facebook second; the Appnext interstitial is never consulted here. For
     * example, if the AdMob ad is still loading but the Facebook one has loaded, the Facebook ad
     * is shown. The "No Internet" log is written whenever neither ad is ready, including before
     * the settings response has been parsed.
     */
    public void ShowInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else if (interstitialFbAd != null && interstitialFbAd.isAdLoaded()) {
            interstitialFbAd.show();
        } else {
            Log.d("TAG", "No Internet");
        }
    }

    /**
     * Checks only the Facebook interstitial. It logs the same message when that ad is null or not
     * yet loaded.
     */
    public void ShowFbInterstitial() {
        if (interstitialFbAd != null && interstitialFbAd.isAdLoaded()) {
            interstitialFbAd.show();
        } else {
            Log.d("TAG", "No Internet");
        }
    }
    /**
     * Checks only the Appnext interstitial, which stays null until BuildAppnextInterstitial has
     * run from the settings response.
     */
    public void ShowAppNextInterstitial() {
        if (interstitial_Ad != null && interstitial_Ad.isAdLoaded()) {
            interstitial_Ad.showAd();
        } else {
            Log.d("TAG", "No Internet");
        }
    }

    public void BuildAppnextInterstitial(String appnextInterstitialID) {
        // Appnext is initialized before the Interstitial is constructed, and each call replaces
        // interstitial_Ad along with its callbacks.
        Appnext.init(this);
        interstitial_Ad = new Interstitial(this, appnextInterstitialID);
        interstitial_Ad.loadAd();
        // The loaded and opened callbacks are empty. Readiness is read later through isAdLoaded in
        // ShowAppNextInterstitial, not tracked here.
        interstitial_Ad.setOnAdLoadedCallback((s, type) -> {
        });
        interstitial_Ad.setOnAdOpenedCallback(() -> {
        });
        // reload after a click or close so the next show has an ad ready
        interstitial_Ad.setOnAdClickedCallback(() -> interstitial_Ad.loadAd());
        interstitial_Ad.setOnAdClosedCallback(() -> interstitial_Ad.loadAd());
        // Load errors are ignored and no retry happens in this callback. After a failed load,
        // ShowAppNextInterstitial keeps logging until loadAd is called again.
        interstitial_Ad.setOnAdErrorCallback(s -> {});
    }

    private void cryptData() {
    }


}
