// Stand-in for RxLife-Coroutine (its rxLifeScope is declared in package androidx.lifecycle), which no
// registry serves: a coroutine scope tied to a ViewModel; launch(block, onError) runs the block and
// hands any failure but cancellation to onError.
package androidx.lifecycle

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RxLifeScope internal constructor(private val scope: CoroutineScope) {

    fun launch(block: suspend CoroutineScope.() -> Unit): Job = launch(block, null)

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        onError: ((Throwable) -> Unit)?
    ): Job = scope.launch {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError?.invoke(e)
        }
    }
}

/** Ends with the ViewModel: it runs in viewModelScope, which is cancelled in onCleared. */
val ViewModel.rxLifeScope: RxLifeScope
    get() = RxLifeScope(viewModelScope)
