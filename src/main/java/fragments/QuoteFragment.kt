/*
 * Exactly one of text and nativeAd is set, because the private primary constructor is reachable
 * only through the two public ones. onCreateView inflates the binding and branches on nativeAd: an
 * ad hides the quote text, then shows and fills the ad view; otherwise only the quote text is
 * filled in.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.gms.ads.nativead.NativeAd
import databinding.FragmentQuoteFullViewBinding

/** One page of the full-screen quotes: a quote's text, or a native ad. */
class QuoteFragment private constructor(
    private val text: String?,
    private val nativeAd: NativeAd?
) : Fragment() {

    constructor(text: String) : this(text, null)

    constructor(nativeAd: NativeAd) : this(null, nativeAd)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentQuoteFullViewBinding.inflate(inflater, container, false)
        if (nativeAd != null) {
            binding.quoteText.visibility = View.GONE
            binding.nativeadview.visibility = View.VISIBLE
            binding.nativeadview.setNativeAd(nativeAd)
        } else {
            binding.quoteText.text = text
        }
        return binding.root
    }
}
