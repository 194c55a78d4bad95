/*
 * Keeps process-wide ad sources in static fields and answers availability and show requests
 * against them. initialize sets up the mobile ads SDK once, under a lock. When debugTestAds has
 * entries, it also installs them as test device ids in a new request configuration. The has*
 * methods report whether a LOADED, unexpired ad exists. hasNativeAd and showInterstitialAd treat
 * the tag as a regular expression searched within each ad's tag. showEmbeddedAd compares the best
 * native eCPM with the best banner eCPM to pick a source, and showInterstitialAd shows the first
 * matching interstitial and loads a replacement into its list slot.
 */
package app.ads.repo;

import android.content.Context;
import android.os.RemoteException;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.ads.common.config.AdConfig;
import app.ads.common.util.Checks;
import app.ads.repo.model.AdState;
import app.ads.repo.model.AdUIType;
import app.ads.repo.model.BannerAd;
import app.ads.repo.model.BaseAd;
import app.ads.repo.model.InterstitialAd;
import app.ads.repo.model.NativeAd;
import app.ads.repo.source.BannerAdRepo;
import app.ads.repo.source.InterstitialAdRepo;
import app.media.ads.nativeads.repo.NativeAdRepo;
import app.util.log.Logger;
import x.e.b.c.a.m;
import x.e.b.c.g.a.dk;
import x.e.b.c.g.a.h9;
import x.e.b.c.g.a.i;
import x.e.b.c.g.a.ij2;
import x.e.b.c.g.a.ji2;
import x.e.b.c.g.a.lk2;
import x.e.b.c.g.a.m9;
import x.e.b.c.g.a.mk2;
import x.e.b.c.g.a.nk2;
import x.e.b.c.g.a.ok2;
import x.e.b.c.g.a.pk2;
import x.e.b.c.g.a.s;

/**
 * Central access point for preloading and showing interstitial, native and banner ads.
 */
public final class AdRepository {
    public static AdConfig sharedConfig;
    /**
     * Singleton handed to initialize by InitializeAdsAction; the instance methods keep no state of
     * their own and work only on the static repos below.
     */
    public static final AdRepository instance = new AdRepository();
    /**
     * Shared by every interstitial method; showInterstitialAd both reads its ads list and writes
     * replacements back into it.
     */
    public static final InterstitialAdRepo interstitialAdRepo = new InterstitialAdRepo();
    public static final NativeAdRepo nativeAdRepo = new NativeAdRepo();
    /**
     * Not final, unlike the other repos, so it can be replaced; hasBannerAd and showEmbeddedAd
     * read the field again on each call.
     */
    public static BannerAdRepo bannerAdRepo = new BannerAdRepo();
    /**
     * Test device ids copied into the request configuration by initialize. The list starts empty,
     * so entries take effect only if they are added before initialize runs.
     */
    public static final ArrayList<String> debugTestAds;
    static {
        debugTestAds = new ArrayList<>();
    }

    /**
     * Initializes the mobile ads SDK and applies the debug test device ids, if any.
     */
    public static final void initialize(AdRepository repository, Context context) {
        // The same listener object is passed to mk2 and, on the fallback path below, to pk2.
        NoopAdListener listener = NoopAdListener.INSTANCE;
        nk2 settingManager = nk2.c();
        // Holding settingManager.b_3 and checking d makes this block run at most once, even with
        // concurrent callers. A RemoteException thrown before d is set leaves d false, so a later
        // call retries. Once d is set, a later exception is logged and the block is not entered
        // again.
        synchronized (settingManager.b_3) {
            if (!settingManager.d) {
                // A null context is rejected only while d is still false; after a successful first
                // pass, a null context goes through this method without error.
                if (context == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    // h9.a is created lazily on first use and then reused by later calls.
                    if (h9.a == null) {
                        h9.a = new h9();
                    }

                    h9.a.b(context, null);
                    settingManager.b(context);
                    settingManager.d = true;
                    settingManager.c.W0(new mk2(settingManager, listener, null));
                    settingManager.c.e1(new m9());
                    settingManager.c.initialize();
                    ij2 adManager = settingManager.c;
                    lk2 initTask = new lk2(settingManager, context);
                    adManager.o4(null, new x.e.b.c.e.c(initTask));
                    Objects.requireNonNull(settingManager.f);
                    Objects.requireNonNull(settingManager.f);
                    s.a(context);
                    i<Boolean> initFlag = s.v2;
                    if (!ji2.a.g.a(initFlag).booleanValue() && !settingManager.a().endsWith("0")) {
                        x.e.b.c.d.q.e.e3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.g = new ok2(settingManager);
                        dk.a.post(new pk2(settingManager, listener));
                    }
                } catch (RemoteException ex) {
                    x.e.b.c.d.q.e.M2("MobileAdsSettingManager initialization failed", ex);
                }
            }

        }

        // This part runs on every call, even when the once-only block was skipped, so each call
        // with test ids installs a fresh configuration.
        Collection testAds = debugTestAds;
        if (!testAds.isEmpty()) {
            Logger.debug("AdRepository debug config test ad " + testAds);
            // The ids are copied into a new list, so later changes to debugTestAds do not reach
            // the configuration already installed.
            ArrayList testDeviceIds = new ArrayList<>();
            testDeviceIds.clear();
            testDeviceIds.addAll(testAds);
            m requestConfiguration = new m(-1, -1, null, testDeviceIds, null);
            nk2 manager = nk2.c();
            Objects.requireNonNull(manager);
            Checks.checkArgument(true, "Null passed to setRequestConfiguration.");
            // manager.f is swapped under the same lock as the initialization block, so the two
            // cannot interleave; previous is checked for null only when manager.c is set.
            synchronized (manager.b_3) {
                m previous = manager.f;
                manager.f = requestConfiguration;
                if (manager.c != null) {
                    Objects.requireNonNull(previous);
                }
            }
        }

    }

    /**
     * Ignores tags. Returns true as soon as any banner is LOADED and unexpired, and false for an
     * empty list.
     */
    public final boolean hasBannerAd() {
        ArrayList<BannerAd> ads = bannerAdRepo.ads;
        // ads is an ArrayList, so this condition comes down to a non-empty check.
        if (!(ads instanceof Collection) || !ads.isEmpty()) {
            Iterator<BannerAd> iterator = ads.iterator();
            while (iterator.hasNext()) {
                BannerAd ad = iterator.next();
                if (ad.state == AdState.LOADED && !ad.isExpired()) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Filtering by tag is left to getAdsByTag; this method only checks the state and expiry of the
     * ads it returns.
     */
    public final boolean hasInterstitialAd(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        InterstitialAdRepo repo = interstitialAdRepo;
        Objects.requireNonNull(repo);
        Intrinsics.checkNotNullParameter(tag, "tag");
        Collection ads = repo.getAdsByTag(tag);
        if (!ads.isEmpty()) {
            Iterator iterator = ads.iterator();

            while (iterator.hasNext()) {
                InterstitialAd ad = (InterstitialAd) iterator.next();
                if (ad.state == AdState.LOADED && !ad.isExpired()) {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * The tag is a regular expression found anywhere in an ad's tag, so "home" matches "home_top"
     * and metacharacters such as "." are not literal. Matching ads are collected first and then
     * scanned for one that is LOADED and unexpired.
     */
    public final boolean hasNativeAd(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        NativeAdRepo repo = nativeAdRepo;
        Objects.requireNonNull(repo);
        Intrinsics.checkNotNullParameter(tag, "tag");
        Iterable ads = repo.ads;
        Collection matched = new ArrayList();
        Iterator iterator = ads.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            NativeAd ad = (NativeAd) item;
            Intrinsics.checkNotNullParameter(tag, "pattern");
            // The pattern is compiled once per ad. With no ads, an invalid tag is never compiled
            // and the method returns false; otherwise compiling it throws PatternSyntaxException.
            Pattern pattern = Pattern.compile(tag);
            Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
            Intrinsics.checkNotNullParameter(pattern, "nativePattern");
            String adTag = ad.tag;
            Intrinsics.checkNotNullParameter(adTag, "input");
            if (pattern.matcher(adTag).find()) {
                matched.add(item);
            }
        }

        if (matched.isEmpty()) {
            return false;
        } else {
            Iterator matchedIterator = matched.iterator();

            while (matchedIterator.hasNext()) {
                NativeAd ad = (NativeAd) matchedIterator.next();
                if (ad.state == AdState.LOADED && !ad.isExpired()) {
                    return true;
                }
            }

        }
        return false;
    }

    /**
     * Candidates are all loaded, unexpired native and banner ads, whatever their tag. The native
     * path returns nativeAdRepo.showInParent's result, while the banner path always returns null,
     * so null does not mean that nothing was shown.
     */
    public final BaseAd showEmbeddedAd(Context context, String fromScene, String tag, ViewGroup parentView, AdUIType alNativeAdUIType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromScene, "fromScene");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        Intrinsics.checkNotNullParameter(alNativeAdUIType, "alNativeAdUIType");
        Iterable nativeAds = nativeAdRepo.ads;
        Collection available = new ArrayList();
        Iterator iterator = nativeAds.iterator();

        while (iterator.hasNext()) {
            Object item = iterator.next();
            NativeAd ad = (NativeAd) item;
            if (ad.state == AdState.LOADED && !ad.isExpired()) {
                available.add(item);
            }
        }

        // Pick the available native ad with the highest eCPM
        Iterator availableIterator = available.iterator();
        Object best;
        if (!availableIterator.hasNext()) {
            best = null;
        } else {
            best = availableIterator.next();
            if (availableIterator.hasNext()) {
                int bestEcpm = ((NativeAd) best).ecpm;
                do {
                    Object candidate = availableIterator.next();
                    int candidateEcpm = ((NativeAd) candidate).ecpm;
                    // The strict comparison keeps the earlier ad when eCPMs are equal: with 30,
                    // 50, 50, the first ad with 50 wins.
                    if (bestEcpm < candidateEcpm) {
                        best = candidate;
                        bestEcpm = candidateEcpm;
                    }
                } while (availableIterator.hasNext());
            }
        }

        // The int ecpm is widened to float for the comparison with the banner value.
        BaseAd bestNativeAd = (NativeAd) best;
        float nativeEcpm;
        if (bestNativeAd != null) {
            nativeEcpm = bestNativeAd.ecpm;
        } else {
            // With no native candidate, -100 stays below the banner eCPM (0.0 without a banner), so
            // the check further down routes to the banner repo.
            nativeEcpm = -100.0F;
        }

        Iterable bannerAds = bannerAdRepo.ads;
        Collection availableBanners = new ArrayList();
        Iterator bannerIterator = bannerAds.iterator();
        while (bannerIterator.hasNext()) {
            Object item = bannerIterator.next();
            BannerAd banner = (BannerAd) item;
            if (banner.state == AdState.LOADED && !banner.isExpired()) {
                availableBanners.add(item);
            }
        }

        // With no available banner the banner eCPM is 0.0; otherwise it is the highest one.
        float bannerEcpm = 0.0F;
        Iterator availableBannerIterator = availableBanners.iterator();
        if (availableBannerIterator.hasNext()) {
            BannerAd banner = (BannerAd) availableBannerIterator.next();
            bannerEcpm = banner.ecpm;
            while (availableBannerIterator.hasNext()) {
                bannerEcpm = Math.max(bannerEcpm, ((BannerAd) availableBannerIterator.next()).ecpm);
            }
        }

        // Example: a best native eCPM of 40 and a best banner eCPM of 60 log "40.0/60.0" and take
        // the banner path. With no ads at all, the values are -100.0/0.0, and
        // bannerAdRepo.showInParent is still called.
        Logger.debug("AdRepository showEmbeddedAdInParent native/banner ecpm=" + nativeEcpm + "/" + bannerEcpm);
        // Ties go to the native ad. With no banner, a native ad whose eCPM is negative also falls
        // through to banners. showInParent receives the tag, not the ad picked above.
        if (nativeEcpm >= bannerEcpm) {
            Logger.debug("AdRepository showEmbeddedAdInParent nativeAdRepo");
            return nativeAdRepo.showInParent(context, fromScene, tag, parentView, alNativeAdUIType);
        }

        Logger.debug("AdRepository showEmbeddedAdInParent bannerAdRepo");
        bannerAdRepo.showInParent(fromScene, parentView);
        return null;
    }

    /**
     * Returns the ad that was shown, or null when no LOADED, unexpired ad has a tag matching the
     * pattern. preload runs first on every call, whether or not an ad is then found.
     */
    public final BaseAd showInterstitialAd(Context context, String fromScene, String tag, Function0<Unit> onClosed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromScene, "fromScene");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Logger.debug("AdRepository showInterstitalAd " + fromScene + " " + tag + " called");
        InterstitialAdRepo repo = interstitialAdRepo;
        Objects.requireNonNull(repo);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromScene, "fromScene");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Logger.debug("InterstitialAdRepo show called");
        repo.preload(fromScene, tag);
        Iterator<InterstitialAd> iterator = repo.ads.iterator();
        int index = 0;

        InterstitialAd ad;
        while (true) {
            boolean hasNext = iterator.hasNext();
            // Cleared on each pass so that running out of ads returns null rather than the last ad
            // examined.
            ad = null;
            if (!hasNext) {
                break;
            }

            InterstitialAd next = iterator.next();
            int nextIndex = index + 1;
            // index counts up from 0 and becomes negative only after int overflow, which is
            // reported as an error.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            ad = next;
            if (ad.state == AdState.LOADED) {
                // This is the same substring regex search as in hasNativeAd, so a tag of "main"
                // also matches an ad tagged "main_exit".
                Intrinsics.checkNotNullParameter(tag, "pattern");
                Pattern pattern = Pattern.compile(tag);
                Intrinsics.checkNotNullExpressionValue(pattern, "Pattern.compile(pattern)");
                Intrinsics.checkNotNullParameter(pattern, "nativePattern");
                String adTag = ad.tag;
                Intrinsics.checkNotNullParameter(adTag, "input");
                if (pattern.matcher(adTag).find() && !ad.isExpired()) {
                    // Replace the shown ad with a fresh one loading in its slot
                    InterstitialAd replacement = repo.createAd(context, ad.platform, ad.unitId, ad.tag, ad.ecpm);
                    replacement.recordLoadScene(fromScene);
                    repo.loadAd(replacement);
                    // The replacement goes into the matched index, so the list keeps its size and
                    // order and no longer holds the ad about to be shown.
                    repo.ads.set(index, replacement);
                    ad.recordShowScene(fromScene);
                    ad.state = AdState.SHOWED;
                    ad.onClosed = onClosed;
                    ad.controller.show();
                    Logger.debug("InterstitialAdRepo showInterstitial show " + ad);
                    // The loop stops at the first match, so at most one interstitial is shown per
                    // call.
                    break;
                }
            }

            index = nextIndex;
        }

        Logger.debug("AdRepository showInterstitalAd showInterstitial " + fromScene + " " + tag + "  " + ad);
        return ad;
    }

    /**
     * Only starts loading; no availability check or show happens here.
     */
    public final void preloadInterstitialAd(String fromScene, String tag) {
        Intrinsics.checkNotNullParameter(fromScene, "fromScene");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Logger.debug("AdRepository preload interstitialAdRepo fromscene=" + fromScene + " tag=" + tag);
        interstitialAdRepo.preload(fromScene, tag);
    }

    public final void preloadNativeAd(String fromScene, String tag) {
        Intrinsics.checkNotNullParameter(fromScene, "fromScene");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Logger.debug("AdRepository preloadNativeAds fromscene=" + fromScene + " tag=" + tag);
        nativeAdRepo.preload(fromScene, tag);
    }

    /**
     * Returns true exactly when showInterstitialAd returned a shown ad; its preload happens either
     * way.
     */
    public final boolean tryShowInterstitialAd(Context context, String fromScene, String tag, Function0<Unit> onClosed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromScene, "fromScene");
        Intrinsics.checkNotNullParameter(tag, "tag");
        return this.showInterstitialAd(context, fromScene, tag, onClosed) != null;
    }

    /**
     * Skips showEmbeddedAd's banner comparison and leaves both the tag handling and the return
     * value to nativeAdRepo.
     */
    public final BaseAd showNativeAdInParent(Context context, String fromScene, String tag, ViewGroup parentView, AdUIType alNativeAdUIType) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fromScene, "fromScene");
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        Intrinsics.checkNotNullParameter(alNativeAdUIType, "alNativeAdUIType");
        Logger.debug("AdRepository  showNativeAdInParent");
        return nativeAdRepo.showInParent(context, fromScene, tag, parentView, alNativeAdUIType);
    }
}
