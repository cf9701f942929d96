package app.events.relay

import io.reactivex.rxjava3.subjects.BehaviorSubject

/** Keeps the latest event, starting from [initial], and passes each one on to its subscribers. */
class ObserverAdapter<T : Any>(initial: T) {
    private val subject = BehaviorSubject.createDefault(initial)

    fun accept(event: T) = subject.onNext(event)
}
