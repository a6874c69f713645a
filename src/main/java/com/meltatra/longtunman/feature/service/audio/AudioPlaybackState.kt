package com.meltatra.longtunman.feature.service.audio

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import io.reactivex.rxjava3.core.Observable

/**
 * The podcast player's state as the running AudioService publishes it (its stateSubject), for the
 * views that mirror it (the mini player footer, the article audio blocks). Each observer binds to
 * the service without starting it and follows its state while it runs; disposing unbinds.
 */
val AudioService2.playbackState: Observable<AudioService.AudioPlayerState>
    get() = Observable.create<Observable<AudioService.AudioPlayerState>> { emitter ->
        val connection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                (service as? AudioService.AudioBinder)?.let { emitter.onNext(it.audioService.stateSubject) }
            }

            override fun onServiceDisconnected(name: ComponentName?) {
                emitter.onNext(Observable.never())
            }
        }
        context.bindService(Intent(context, AudioService::class.java), connection, 0)
        emitter.setCancellable { context.unbindService(connection) }
    }.switchMap { it }
