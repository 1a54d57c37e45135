/*
 * Thread extensions that report whether a thread is a coroutine scheduler worker and whether that
 * worker is in the CPU_ACQUIRED state.
 */
package unnamed

import kotlinx.coroutines.scheduling.CoroutineScheduler

@get:JvmName("isSchedulerWorker")
val Thread.isSchedulerWorker: Boolean get() = this is CoroutineScheduler.Worker

@get:JvmName("mayNotBlock")
val Thread.mayNotBlock: Boolean get() = this is CoroutineScheduler.Worker && state === CoroutineScheduler.WorkerState.CPU_ACQUIRED
