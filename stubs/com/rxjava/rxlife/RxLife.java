/*
 * Stand-in for RxLife (not served from a registry this build reaches): toMain delivers an
 * Observable on the main thread and disposes it when the owner is destroyed.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.subjects.CompletableSubject;

public class RxLife {
    public static <T> ObservableConverter<T, Observable<T>> toMain(LifecycleOwner owner) {
        return upstream -> {
            CompletableSubject destroyed = CompletableSubject.create();
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) destroyed.onComplete();
            };
            return upstream.observeOn(AndroidSchedulers.mainThread())
                    .takeUntil(destroyed.toObservable())
                    .doOnSubscribe(d -> owner.getLifecycle().addObserver(observer))
                    .doFinally(() -> owner.getLifecycle().removeObserver(observer));
        };
    }
}
