/*
 * Coroutine step that initializes the ad SDKs for one context: AdRepository.initialize first, then
 * AudienceNetworkAds.initialize. create builds a new instance bound to the same context and
 * records the launching scope; the coroutine runtime then runs the body through invokeSuspend.
 * invoke runs the same body directly and returns Unit. Any Throwable is logged rather than
 * rethrown, so a failed initialization never fails the launching coroutine.
 */
package app.ads.repo;

import android.content.Context;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import com.facebook.ads.AudienceNetworkAds;

import app.util.log.Logger;

/**
 * Coroutine body that initializes the ad SDKs with the given context.
 */
@DebugMetadata(c = "com.talrenia.adslib.AdRepository$initializeInApplicationContext$1", f = "AdRepository.kt", l = {}, m = "invokeSuspend")
public final class InitializeAdsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set only by create, from the scope passed in at launch.
    public CoroutineScope scope;
    public final Context context;
    @Override
    public final Object invokeSuspend(Object result) {
        x.e.b.d.a.P1(result);
        try {
            // If AdRepository.initialize throws, AudienceNetworkAds.initialize is skipped, and
            // both kinds of failure end in the same log entry.
            AdRepository.initialize(AdRepository.instance, context);
            AudienceNetworkAds.initialize(context);
        } catch (Throwable th) {
            Logger.error(th, "AdRepository::initialize");
        }
        return Unit.INSTANCE;
    }
    // Each launch gets a new instance that reuses the context but carries its own scope and
    // completion.
    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        InitializeAdsAction adsInitializer = new InitializeAdsAction(context, completion);
        adsInitializer.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) adsInitializer;
    }
    // Runs the body inline, without create or invokeSuspend and with no suspension point, and
    // returns Unit whether or not initialization failed.
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        Unit result = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(completion, "completion");
        Context context = this.context;
        completion.getContext();
        x.e.b.d.a.P1(result);
        try {
            AdRepository.initialize(AdRepository.instance, context);
            AudienceNetworkAds.initialize(context);
        } catch (Throwable th) {
            Logger.error(th, "AdRepository::initialize");
        }
        return result;
    }
    public InitializeAdsAction(Context context, Continuation completion) {
        // Arity 2 matches Function2's two parameters, the scope and the continuation.
        super(2, completion);
        this.context = context;
    }
}
