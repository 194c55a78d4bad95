/*
 * Picks one of four layout templates for a native ad, inflates it into this FrameLayout, then
 * fills the template's headline, body, media and icon views from the ad. For small ads the choice
 * rests on the real screen height in dp and on two fields of the first image. For other types it
 * rests on the ad type alone. If the ad has an icon, it is loaded through a request manager picked
 * by climbing from this view to an enclosing fragment, else the activity, else the application
 * context. All work runs in init and ends with setNativeAd, so templateName is final once
 * construction returns.
 */
package ads.nativead.view

import android.app.Activity
import android.app.FragmentManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.talrenia.simbavpn.R
import com.app.ads.model.AdUIType
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import java.util.Objects
import v.m.b.j0
import v.m.b.n
import x.c.a.b
import x.c.a.p
import x.c.a.s.x.x_2
import x.c.a.s.z.d.c0_2
import x.c.a.s.z.d.i
import x.c.a.s.z.d.u_2
import x.c.a.t.o
import x.c.a.w.a
import x.c.a.w.e
import x.c.a.w.h.c
import x.c.a.w.h.d
import x.e.b.c.a.r.j
import x.e.b.c.g.a.f2
import x.e.b.c.g.a.p3
import x.c.a.n as RequestBuilder
import x.c.a.s.n as TransformationSet
import x.c.a.s.z.d.j as InsideTransformation
import x.c.a.w.h.b as BitmapViewTarget
import x.c.a.y.i as CallbackExecutors
import x.c.a.y.o as Util

/**
 * Init always casts nativeAd to p3 when reading the icon, so a j of any other class throws
 * ClassCastException during construction.
 */
class NativeAdView(context: Context, val nativeAd: j, val alNativeAdUIType: AdUIType) : FrameLayout(context) {

    /**
     * Set in init to "small_h", "small_m", "small_icon" or "large".
     */
    @JvmField
    var templateName: String = ""

    /**
     * The UnifiedNativeAdView with id native_ad_view inside the inflated template; every asset
     * view is registered on it before the ad is attached.
     */
    @JvmField
    val nativeAdView: UnifiedNativeAdView

    init {
        val layoutId: Int
        if (alNativeAdUIType == AdUIType.Small) {
            val resources = getContext().resources
            // Density turns the real pixel height into dp for the 540 test: 1920 px at density 3.0
            // is 640 dp and passes, while 1280 px at 2.75 is about 465 dp and falls to small_icon.
            val density = resources.displayMetrics.density
            val images = (nativeAd as p3).b
            // With no images the small_icon template is used whatever the screen size.
            if (!images.isEmpty()) {
                val displayContext: Context? = getContext()
                // Stays 0 when there is no context or no default display, so the height test fails
                // and small_icon is chosen.
                var heightPixels = 0
                if (displayContext != null) {
                    // An Activity supplies its own window manager; any other context looks it up
                    // by the "window" service name.
                    val windowManager: WindowManager = if (displayContext is Activity) {
                        displayContext.windowManager
                    } else {
                        displayContext.getSystemService("window") as WindowManager
                    }
                    val defaultDisplay: Display? = windowManager.defaultDisplay
                    if (defaultDisplay != null) {
                        val metrics = DisplayMetrics()
                        defaultDisplay.getRealMetrics(metrics)
                        heightPixels = metrics.heightPixels
                    }
                }
                // Tall screens show the image; wide images get the horizontal template
                if (heightPixels / density >= 540) {
                    val firstImage = images[0] as f2
                    // small_h needs e_3 strictly above 1.5 times f. With f = 100, an e_3 of 151
                    // picks small_h, and an e_3 of 150 picks small_m.
                    if (firstImage.e_3 > firstImage.f * 1.5) {
                        templateName = "small_h"
                        layoutId = R.layout.embedded_ad_view_tpl_small_2
                    } else {
                        templateName = "small_m"
                        layoutId = R.layout.embedded_ad_view_tpl_small_1
                    }
                } else {
                    templateName = "small_icon"
                    layoutId = R.layout.embedded_ad_view_tpl_small_icon
                }
            } else {
                templateName = "small_icon"
                layoutId = R.layout.embedded_ad_view_tpl_small_icon
            }
        } else if (alNativeAdUIType == AdUIType.Large) {
            templateName = "large"
            layoutId = R.layout.embedded_ad_view_tpl_large
        } else {
            // Other ad types get the small icon template and leave templateName empty.
            layoutId = R.layout.embedded_ad_view_tpl_small_icon
        }
        // Inflating with this as root attaches the template directly, and the returned view is
        // this, so the lookups below search the template.
        val rootView = LayoutInflater.from(context).inflate(layoutId, this)
        // Every template must contain these ids. A missing one yields null, and the cast or
        // non-null declaration throws at construction.
        nativeAdView = rootView.findViewById<View>(R.id.native_ad_view) as UnifiedNativeAdView
        val headlineView: TextView = rootView.findViewById(R.id.ad_headline)
        val callToActionButton: AppCompatButton = rootView.findViewById(R.id.ad_call_to_action)
        val mediaView: MediaView = rootView.findViewById(R.id.ad_media)
        val iconView: ImageView = rootView.findViewById(R.id.ad_icon)
        val bodyView: TextView = rootView.findViewById(R.id.ad_body)
        nativeAd.g()
        nativeAd.a()
        val headline = nativeAd.d()
        val body = nativeAd.b()
        nativeAd.c()
        nativeAd.f()
        val icon: f2? = (nativeAd as p3).c
        // Registering each child lets the ad view know which view shows which asset; the same
        // views are then filled below.
        nativeAdView.callToActionView = callToActionButton
        nativeAdView.headlineView = headlineView
        nativeAdView.mediaView = mediaView
        nativeAdView.iconView = iconView
        nativeAdView.bodyView = bodyView
        headlineView.text = headline
        // INVISIBLE keeps the body's space in the layout, so the template does not reflow when the
        // ad has no body.
        if (body != null) {
            bodyView.text = body
        } else {
            bodyView.visibility = View.INVISIBLE
        }
        mediaView.visibility = View.VISIBLE
        mediaView.setMediaContent(nativeAd.e())
        mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER)
        if (icon != null) {
            iconView.visibility = View.VISIBLE
            // Load the ad icon into the icon view
            val viewContext = getContext()
            Objects.requireNonNull(
                viewContext,
                "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed)."
            )
            // When Util.g() is true, the lookup is skipped and the application-context manager is
            // used.
            val retriever: o = b.b(viewContext).l
            Objects.requireNonNull(retriever)
            val requestManager: p
            if (!Util.g()) {
                Objects.requireNonNull(getContext(), "Unable to obtain a request manager for a view without a Context")
                // If no Activity is found for the context, the application-context manager is used
                // instead.
                val activity: Activity? = o.a(getContext())
                if (activity != null) {
                    // Two parallel walks: activities of type n search the support fragment manager
                    // for androidx fragments, and all others search the platform FragmentManager.
                    if (activity is n) {
                        // The map is cleared before it is filled and again after the walk, so it
                        // holds entries only during this lookup.
                        retriever.k.clear()
                        o.c(activity.supportFragmentManager.M(), retriever.k)
                        val content = activity.findViewById<View>(android.R.id.content)
                        var fragment: Fragment? = null
                        var current: View = this
                        // Climbs from this view toward android.R.id.content, stopping at the first
                        // view that is a key in the map. Content itself is never looked up.
                        while (current != content) {
                            fragment = retriever.k.getOrDefault(current, null)
                            // Also stops when the parent is not a View, which leaves fragment null
                            // unless the current view matched.
                            if (fragment != null || current.parent !is View) {
                                break
                            }
                            current = current.parent as View
                        }
                        retriever.k.clear()
                        // A found fragment gets a manager tied to its own child fragment manager
                        // and visibility; otherwise the activity-level manager is used.
                        if (fragment != null) {
                            Objects.requireNonNull(
                                fragment.context,
                                "You cannot start a load on a fragment before it is attached or after it is destroyed"
                            )
                            // Util.g() is checked again here; when true, even a fragment falls
                            // back to the application-context manager.
                            if (Util.g()) {
                                requestManager = retriever.f(fragment.context!!.applicationContext)
                            } else {
                                val childFragmentManager: j0 = fragment.childFragmentManager
                                requestManager = retriever.k(fragment.context, childFragmentManager, fragment, fragment.isVisible)
                            }
                        } else {
                            requestManager = retriever.g(activity)
                        }
                    } else {
                        retriever.l.clear()
                        retriever.b(activity.fragmentManager, retriever.l)
                        val content = activity.findViewById<View>(android.R.id.content)
                        var fragment: android.app.Fragment? = null
                        var current: View = this
                        while (current != content) {
                            fragment = retriever.l.getOrDefault(current, null)
                            if (fragment != null || current.parent !is View) {
                                break
                            }
                            current = current.parent as View
                        }
                        retriever.l.clear()
                        if (fragment == null) {
                            requestManager = retriever.e(activity)
                        } else {
                            // A platform fragment found without an activity throws
                            // IllegalArgumentException rather than loading.
                            if (fragment.activity == null) {
                                throw IllegalArgumentException("You cannot start a load on a fragment before it is attached")
                            }
                            if (!Util.g()) {
                                val childFragmentManager: FragmentManager = fragment.childFragmentManager
                                requestManager = retriever.d(fragment.activity, childFragmentManager, fragment, fragment.isVisible)
                            } else {
                                requestManager = retriever.f(fragment.activity.applicationContext)
                            }
                        }
                    }
                } else {
                    requestManager = retriever.f(getContext().applicationContext)
                }
            } else {
                requestManager = retriever.f(getContext().applicationContext)
            }
            // Reads the same p3.c as icon, already known non-null in this branch; its drawable b
            // is passed to the builder.
            val iconImage: f2 = (nativeAd as p3).c
            val drawable: Drawable? = iconImage.b
            Objects.requireNonNull(requestManager)
            val builder = RequestBuilder(requestManager.f_2, requestManager, Drawable::class.java, requestManager.g)
            builder.J = drawable
            builder.M = true
            @Suppress("UNCHECKED_CAST")
            val iconRequest = builder.a(e.r(x_2.a_3)).n(TransformationSet(i()), true) as RequestBuilder<Drawable>
            val iconImageView = nativeAdView.iconView as ImageView
            Objects.requireNonNull(iconRequest)
            Util.a()
            // Scale-type adjustments apply only when a.e(e_3, 2048) is false, r is true and the
            // icon view has a scale type; otherwise the request is used unchanged.
            val options = if (!a.e(iconRequest.e_3, 2048) && iconRequest.r && iconImageView.scaleType != null) {
                // FIT_XY reuses the CENTER_INSIDE settings. The three FIT_ types share u_2.a with
                // c0_2. Scale types not listed keep the plain request.
                when (iconImageView.scaleType) {
                    ImageView.ScaleType.CENTER_CROP -> iconRequest.b_4().f(u_2.c, i())
                    ImageView.ScaleType.CENTER_INSIDE -> {
                        val scaled = iconRequest.b_4().f(u_2.b, InsideTransformation())
                        scaled.C = true
                        scaled
                    }
                    ImageView.ScaleType.FIT_CENTER,
                    ImageView.ScaleType.FIT_START,
                    ImageView.ScaleType.FIT_END -> {
                        val scaled = iconRequest.b_4().f(u_2.a, c0_2())
                        scaled.C = true
                        scaled
                    }
                    ImageView.ScaleType.FIT_XY -> {
                        val scaled = iconRequest.b_4().f(u_2.b, InsideTransformation())
                        scaled.C = true
                        scaled
                    }
                    else -> iconRequest
                }
            } else {
                iconRequest
            }
            val glideContext = iconRequest.H
            val resourceClass = iconRequest.G
            Objects.requireNonNull(glideContext.d)
            val target: d<*>
            // A Bitmap resource class gets BitmapViewTarget. Any Drawable subclass gets c. Any
            // other class throws IllegalArgumentException.
            if (Bitmap::class.java == resourceClass) {
                target = BitmapViewTarget(iconImageView)
            } else {
                if (!Drawable::class.java.isAssignableFrom(resourceClass)) {
                    throw IllegalArgumentException(
                        "Unhandled class: " + resourceClass + ", try .as*(Class).transcode(ResourceTranscoder)"
                    )
                }
                target = c(iconImageView)
            }
            // Starts the icon load into the chosen target with the scale-adjusted options, using
            // executor CallbackExecutors.a.
            @Suppress("UNCHECKED_CAST")
            iconRequest.u(target as d<Drawable>, null, options, CallbackExecutors.a)
        } else {
            // No icon keeps the icon view's space but shows nothing.
            iconView.visibility = View.INVISIBLE
        }
        // Attached last, after every asset view has been registered and filled, so the ad view
        // sees the finished set of asset views.
        nativeAdView.setNativeAd(nativeAd)
    }

    /**
     * Empty for ad types without a template of their own.
     */
    fun getCurrentTemplateName(): String {
        // Fixed once init returns, since nothing else in the class writes templateName.
        return templateName
    }
}
