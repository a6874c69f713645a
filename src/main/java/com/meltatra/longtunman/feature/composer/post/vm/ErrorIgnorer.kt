/*
 * A function object that accepts any Throwable, discards it and returns Unit.
 */
package com.meltatra.longtunman.feature.composer.post.vm

internal object ErrorIgnorer : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = Unit
}
