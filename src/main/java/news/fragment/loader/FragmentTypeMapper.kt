/*
 * Singleton RxJava Function that turns each FragmentFactory into a Fragment by calling its
 * createFragment.
 */
package news.fragment.loader

import androidx.fragment.app.Fragment
import app.ui.state2.FragmentFactory
import io.reactivex.rxjava3.functions.Function

/**
 * Fragment 构造函数
 */
object FragmentTypeMapper : Function<FragmentFactory, Fragment> {
    override fun apply(value: FragmentFactory): Fragment {
        return value.createFragment()
    }
}
