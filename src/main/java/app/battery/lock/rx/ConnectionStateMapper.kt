/*
 * Combines an Int with fragment options into a TabNewsFeedFragment, and throws a RuntimeException
 * when the Int is zero.
 */
package app.battery.lock.rx

import news.fragment.loader.FragmentHolder
import app.di.factories.TabContract
import app.di.factories.TabNewsFeedFragment
import app.util.text.codec.StringBuilderDecoder
import io.reactivex.rxjava3.functions.BiFunction

class ConnectionStateMapper : BiFunction<Int, FragmentHolder.Options2, Any> {
    override fun apply(it1: Int?, it2: FragmentHolder.Options2?): Any {
       // A null Int compares unequal to 0, so it takes the fragment-building branch.
       if (it1 == 0)
            throw RuntimeException(StringBuilderDecoder.decode(byteArrayOf(), 237))
        else {
            // A null source falls back to TabContract.holder; a null options object still reaches
            // the !! below and throws NullPointerException.
            val source = it2?.source
            var config = if (source != null) {
                source
            } else {
                TabContract.holder
            }
            return TabNewsFeedFragment.newInstance(config, it2!!.cacheable, it2.lazy, it2.enabled)
        }
    }
}
