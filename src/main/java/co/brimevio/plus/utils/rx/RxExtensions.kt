package co.brimevio.plus.utils.rx

import co.brimevio.plus.utils.log.DefaultLogger
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * Runs the Completable, logging its error.
 */
fun Completable.runLogged(): Disposable =
        subscribe({}, { DefaultLogger.logError("Rx", "Completable", "Completable failed", it) })

/**
 * Like runLogged but logs under the caller's tag. Passing an error handler keeps a failure from
 * reaching RxJavaPlugins as OnErrorNotImplementedException.
 */
fun <T> Observable<T>.subscribeLogged(tag: String, onNext: (T) -> Unit): Disposable =
        subscribe(onNext, { DefaultLogger.logError(tag, "Observable", "Observable failed", it) })

/**
 * Subscribes with [onNext] for each item and [onComplete] at the end, logging an error.
 */
fun <T> Observable<T>.composeChain(onComplete: () -> Unit, onNext: (T) -> Unit): Disposable =
        subscribe(onNext, { DefaultLogger.logError("Rx", "Observable", "Chain failed", it) }, onComplete)
