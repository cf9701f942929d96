package app.di.factories

import androidx.lifecycle.Observer

/**
 * LiveData observer: Fragment 处于 resumed 状态且收到非负值时触发 ViewModel 加载
 */
class ResumedIntObserver<T>(@JvmField val owner: NewsFeedFragment) : Observer<Int?> {
    override fun onChanged(position: Int?) {
        if (owner.isResumed && position != null && position >= 0) {
            owner.getViewModel().load()
        }
    }
}
