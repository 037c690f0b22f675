package app.store

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapNotNull

/**
 * An in-memory store that keeps a reference of a given object
 * the given object can be fetched later or updated within the this
 * store and other modules can easily listen to updates using a
 * reactive approach.
 * */
open class InMemoryDataStore<M : Any> {
    private val stateFlow: MutableStateFlow<M?> = MutableStateFlow(null)
    private var model: M? = null
    private val updateSubject = PublishSubject.create<M>()
    var defaultModel: M? = null
        internal set


    /**
     * A null value is ignored, so save never empties the store; use clear() for that. A non-null
     * value updates the field, flow and subject together.
     */
    open fun save(value: M?) {
        value?.run {
            "Save $value".logd(tag = "InMemoryStore")
            model = this
            stateFlow.value = this
            updateSubject.onNext(this)
        }
    }

    /**
     * Falls back to defaultValue through getModel() and completes empty when both are null. The
     * onComplete after onSuccess has no effect.
     */
    open fun get(): Maybe<M> = Maybe.create { emitter ->
        getModel()?.run {
            "Get ${getModel()}".logd(tag = "InMemoryStore")
            emitter.onSuccess(this)
        }
        emitter.onComplete()
    }

    open fun isEmpty(): Single<Boolean> = Single.defer {
        Single.just(getModel() == null)
    }

    open fun onUpdate(): Observable<M> = onUpdateSubject()

    open fun onUpdateSubject():PublishSubject<M> = updateSubject

    /**
     * flow() drops nulls and the subject gets nothing, so listeners are not told of a clear.
     */
    open fun clear() {
        this.model = null
        this.stateFlow.value = null
    }

    fun currentValue() = stateFlow.value

    open fun flow() = stateFlow.mapNotNull { it }

    /**
     * Also can override this method to provide a default value
     * in data store implementation
     * */
    open val defaultValue: M?
        get() = defaultModel

    /**
     * Sets only the field; flow and onUpdate listeners are not notified.
     */
    fun setModel(value: M?) {
        model = value
    }

    /**
     * Use model or defaultValue methods if returned value
     * is null
     * */
    fun getModel(): M? {
        return model?.let {
            this.model
        } ?: defaultValue?.let {
            defaultValue
        }
    }

     open fun setDefaultValue(defaultValue: M?) {
        defaultModel = defaultValue
    }
}
