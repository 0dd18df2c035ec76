/*
 * Robolectric tests for app.core helpers: a sequence that iterates once, a cancelling handler
 * node, a ContinuationImpl frame chain, ensureActive, a lazy value read from many threads, an
 * addAll extension and lifecycle coroutine scopes. Each test drives its helper directly and
 * asserts counts, values or call order. Frame records each body run and each release in a shared
 * log, so the order in which resumeWith walks nested frames can be checked.
 */
package app.core

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

@RunWith(RobolectricTestRunner::class)
class CoroutineHelpersTest {
    private class Frame(
        completion: Continuation<Any?>,
        val log: MutableList<String>,
        val name: String,
        val body: (Result<Any?>) -> Any?
    ) : ContinuationImpl(completion) {
        override val context = EmptyCoroutineContext
        /**
         * also runs only after body returns, so a throwing body adds no log entry.
         */
        override fun invokeSuspend(result: Result<Any?>): Any? = body(result).also { log += name }
        override fun releaseIntercepted() {
            log += "release $name"
        }
    }

    @Test
    fun onceSequenceIteratesOnceThenRefuses() {
        val once = OnceSequence(object : IterableSource<Int> {
            override fun iterator() = listOf(1, 2).iterator()
        })
        assertEquals(listOf(1, 2), once.iterator().asSequence().toList())
        assertThrows(IllegalStateException::class.java) { once.iterator() }
    }

    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun invokeOnCancellingRunsItsHandlerOnce() {
        val causes = mutableListOf<Throwable?>()
        val job = Job()
        val node = InvokeOnCancelling(job) { causes += it }
        // The node is registered with invokeImmediately and fired by cancel with a
        // CancellationException. The direct invoke and onCompletion calls that follow must not
        // reach the handler again, so causes holds one entry.
        job.invokeOnCompletion(onCancelling = true, invokeImmediately = true, handler = node)
        job.cancel()
        node.invoke(null)
        node.onCompletion(null)
        assertEquals(1, causes.size)
        assertTrue(causes[0] is CancellationException)
    }

    @Test
    fun resumeWithWalksNestedFramesAndStopsOnSuspension() {
        val log = mutableListOf<String>()
        var end: Result<Any?>? = null
        val last = Continuation<Any?>(EmptyCoroutineContext) { end = it }
        val outer = Frame(last, log, "outer") { (it.getOrThrow() as Int) * 2 }
        // inner turns 4 into 5 and outer turns 5 into 10. Each frame is released right after its
        // own body runs, inner before outer.
        Frame(outer, log, "inner") { (it.getOrThrow() as Int) + 1 }.resumeWith(Result.success(4))
        assertEquals(listOf("inner", "release inner", "outer", "release outer"), log)
        assertEquals(10, end!!.getOrThrow())

        log.clear()
        end = null
        // A body returning COROUTINE_SUSPENDED stops the walk. The frame is not released, outer
        // and the completion never run, and end stays null.
        Frame(outer, log, "waiting") { COROUTINE_SUSPENDED }.resumeWith(Result.success(1))
        assertEquals(listOf("waiting"), log)
        assertNull(end)

        // A throwing frame hands a failure up, and the outer frame's getOrThrow passes it on.
        Frame(outer, log, "failing") { error("boom") }.resumeWith(Result.success(1))
        assertEquals("boom", end!!.exceptionOrNull()!!.message)
    }

    @Test
    fun ensureActiveThrowsOnlyForAnInactiveJob() {
        EmptyCoroutineContext.ensureActive()
        Job().ensureActive()
        // An empty context has no Job and passes, as does a new active Job. Cancelled and
        // completed jobs are both inactive and throw.
        assertThrows(CancellationException::class.java) { Job().apply { cancel() }.ensureActive() }
        assertThrows(CancellationException::class.java) { Job().apply { complete() }.ensureActive() }
    }

    @Test
    fun lazyInitializesOnceAcrossThreads() {
        val calls = AtomicInteger()
        // The 50 ms sleep keeps the initializer running while the other readers arrive. A second
        // initialization would therefore show up as v2 and a count of 2.
        val value = lazy { Thread.sleep(50); "v" + calls.incrementAndGet() }
        assertFalse(value.isInitialized())
        val start = CountDownLatch(1)
        // All four threads block on the latch and start together once it is counted down.
        val readers = List(4) { thread { start.await(); value.value } }
        start.countDown()
        readers.forEach { it.join() }
        assertEquals("v1", value.value)
        assertEquals(1, calls.get())
    }

    @Test
    fun addAllTakesAnyIterable() {
        val set = linkedSetOf(1)
        // with brings the MutableCollections addAll extension into scope. It returns true when any
        // element was added and false when all elements were already present; linkedSetOf keeps
        // insertion order.
        with(MutableCollections) {
            assertTrue(set.addAll(Iterable { listOf(1, 2, 3).iterator() }))
            assertFalse(set.addAll(Iterable { listOf(2).iterator() }))
        }
        assertEquals(listOf(1, 2, 3), set.toList())
    }

    @Suppress("DEPRECATION")
    @Test
    fun lifecycleScopeIsReusedAndLaunchWhenResumedWaits() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        val registry = owner.lifecycle
        registry.currentState = Lifecycle.State.CREATED
        val scope = registry.coroutineScope
        assertSame(scope, registry.coroutineScope)

        var ran = false
        val resumed = object : LifecycleCoroutineScope() {
            override val lifecycle = registry
            // Main.immediate runs on Robolectric's main looper, so idling the looper runs whatever
            // launchWhenResumed has queued.
            override val coroutineContext = SupervisorJob() + Dispatchers.Main.immediate
        }
        resumed.launchWhenResumed { ran = true }
        registry.currentState = Lifecycle.State.STARTED
        shadowOf(Looper.getMainLooper()).idle()
        // STARTED is not enough; the block runs only once the state reaches RESUMED.
        assertFalse(ran)
        registry.currentState = Lifecycle.State.RESUMED
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ran)

        // The scope registered itself once: destroying the lifecycle cancels it.
        registry.currentState = Lifecycle.State.DESTROYED
        assertFalse(scope.coroutineContext[Job]!!.isActive)
    }
}
