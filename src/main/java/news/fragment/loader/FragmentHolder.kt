/*
 * Holds one nullable factory that builds a Fragment from an Int and Options2 flags.
 */
package news.fragment.loader

import androidx.fragment.app.Fragment
import ads.config.model.AdConfig2
import io.reactivex.rxjava3.functions.BiFunction

/**
 * Fragment工厂
 */
object FragmentHolder {
    var factory: BiFunction<Int, Options2, Fragment>? = null

    class Options2(val source: AdConfig2, val cacheable: Boolean, val lazy: Boolean) {
        var enabled: Boolean = false
    }
}
