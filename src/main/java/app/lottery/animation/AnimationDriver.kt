/*
 * Base for drivers that run an animation and publish its progress as AnimationState values through
 * one LiveData2 subject. Construction registers callbacks on the owner's lifecycle that forward
 * resume, pause and destroy to the subclass's resume, pause and cancel, then hands the subject to
 * the block. Subclasses supply start and the three controls. newInstance leaves building to the
 * AnimType.
 */
package app.lottery.animation

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.mc.cpyr.lib_common.utils.anim.AnimType
import app.base.lifecycle.LifecycleCallbacks
import app.core.common.util.lifecycle.ext.Analytics
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import shared.core.util.lazy.LazyFactory
import support.lifecycle.LifecycleOwner
import support.lifecycle.LiveData2

abstract class AnimationDriver(private var owner: LifecycleOwner, block: (LiveData2<AnimationState>) -> Unit) {
    /**
     * SubjectFactory produces the subject the first time subject is read. The init block reads it,
     * so it exists once construction finishes.
     */
    private val subjectHolder: kotlin.Lazy<LiveData2<AnimationState>> = LazyFactory.lazy(SubjectFactory)

    val subject: LiveData2<AnimationState>
        get() = subjectHolder.value

    init {
        val lifecycle = owner.lifecycle
        // Pauses, resumes and cancels the animation along with the owner's lifecycle
        lifecycle?.apply {
            Analytics.addObserver(this, object : LifecycleCallbacks {
                override fun onResume(owner: LifecycleOwner) {
                    resume()
                }

                override fun onPause(owner: LifecycleOwner) {
                    pause()
                }

                override fun onCreate(owner: LifecycleOwner) {
                }

                override fun onStart(owner: LifecycleOwner) {
                }

                override fun onStop(owner: LifecycleOwner) {
                }

                override fun onDestroy(owner: LifecycleOwner) {
                    // Cancelling here lets the subclass stop its animator once the owner is
                    // destroyed.
                    cancel()
                    lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
                }
            })
        }
        // The block runs inside the base constructor, before any subclass property initializers.
        // Subclass fields such as the animator are therefore still unset when it is called, so it
        // should only keep the subject.
        block.invoke(subject)
    }

    abstract fun start(view: View, duration: Long, vararg frames: Float)

    abstract fun pause()

    abstract fun resume()

    abstract fun cancel()

    companion object {
        /** A driver of [type] for [owner]; [block] gets the live states it reports. */
        @Suppress("UNCHECKED_CAST")
        fun newInstance(owner: LifecycleOwner, type: AnimType, block: (MutableLiveData<Any>) -> Unit): AnimationDriver =
            type.create(owner) { block(it as MutableLiveData<Any>) }
    }

    /**
     * This is a single stateless factory object, and each invocation makes a new, empty LiveData2.
     */
    private object SubjectFactory : () -> LiveData2<AnimationState> {
        override fun invoke(): LiveData2<AnimationState> {
            return LiveData2()
        }
    }
}
