/*
 * Serves eleven orderings from one class, chosen by kind at construction. Each compare casts both
 * arguments to the type its kind expects and hands one value from each to a.T. Kinds 0, 1, 2, 5,
 * 7, 8, 9 and 10 pass the second item's value first, while 3, 4 and 6 pass the first item's value
 * first. Some pairs of kinds do the same work: 0 and 7, 1 and 2, 3 and 4, and 8 and 9. A kind
 * outside 0 to 10 is accepted by the constructor but throws NullPointerException on the first
 * compare.
 */
package unnamed

import com.talrenia.adslib.bean.AdData
import com.talrenia.simbavpn.ui.ServerListFragment
import com.app.ads.model.InterstitialAd
import com.app.ads.model.NativeAd
import com.app.common.model.NamedItem
import com.app.vpnlib.ping.ServerPing
import java.lang.reflect.Constructor
import java.util.Locale
import x.e.b.d.a

/**
 * Comparator shared by several lists; [kind] selects which items are compared and how.
 */
class ItemComparator<T>(@JvmField val kind: Int) : Comparator<T> {

    /**
     * A list holding anything other than the type its kind expects fails here with
     * ClassCastException.
     */
    override fun compare(first: T, second: T): Int {
        return when (kind) {
            0 -> a.T((second as AdData).ecpm, (first as AdData).ecpm)
            1 -> a.T((second as InterstitialAd).priority, (first as InterstitialAd).priority)
            2 -> a.T((second as InterstitialAd).priority, (first as InterstitialAd).priority)
            3 -> {
                // Lowercasing with the device's default locale makes "Alpha" and "alpha" compare
                // as the same strings, though the result can vary with the locale's case rules.
                val firstName = (first as NamedItem).name
                val firstLower = firstName.lowercase(Locale.getDefault())
                val secondName = (second as NamedItem).name
                val secondLower = secondName.lowercase(Locale.getDefault())
                a.T(firstLower, secondLower)
            }
            4 -> {
                val firstName = (first as NamedItem).name
                val firstLower = firstName.lowercase(Locale.getDefault())
                val secondName = (second as NamedItem).name
                val secondLower = secondName.lowercase(Locale.getDefault())
                a.T(firstLower, secondLower)
            }
            5 -> a.T(
                (second as ServerListFragment.ServerAdapter.ServerGroup).servers.size,
                (first as ServerListFragment.ServerAdapter.ServerGroup).servers.size
            )
            // ping() is called on both items on every comparison, so a sort calls it many times
            // per item.
            6 -> {
                val p1 = first as ServerPing
                val p2 = second as ServerPing
                a.T(p1.ping(), p2.ping())
            }
            7 -> a.T((second as AdData).ecpm, (first as AdData).ecpm)
            8 -> a.T((second as NativeAd).priority, (first as NativeAd).priority)
            9 -> a.T((second as NativeAd).priority, (first as NativeAd).priority)
            // Compares parameter counts with second before first: a three-parameter constructor
            // against a one-parameter one calls a.T(1, 3).
            10 -> a.T(
                (second as Constructor<*>).parameterTypes.size,
                (first as Constructor<*>).parameterTypes.size
            )
            else -> throw NullPointerException()
        }
    }
}
