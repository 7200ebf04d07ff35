// Stand-in for RxLife's Kotlin extensions (com.rxjava.rxlife, rxlife-rxjava3), which no registry
// serves: Observable.life / lifeOnMain over RxLife.to / toMain.
@file:JvmName("RxLifeKt")

package com.rxjava.rxlife

import android.view.View
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable

fun <T : Any> Observable<T>.life(owner: LifecycleOwner): ObservableLife<T> = to(RxLife.to(owner))

fun <T : Any> Observable<T>.lifeOnMain(owner: LifecycleOwner): ObservableLife<T> = to(RxLife.toMain(owner))

fun <T : Any> Observable<T>.lifeOnMain(view: View): ObservableLife<T> = to(RxLife.toMain(view))
