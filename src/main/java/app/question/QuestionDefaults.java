/*
 * Bridges that fill an omitted CachePolicy with CachePolicy.NetworkOnly, then delegate to
 * QuestionDataSource. Each one requires a null marker, tests the bit for the policy position in
 * defaultsMask, and forwards to a differently named method: getQuestion goes to observeQuestion,
 * getQuestionSuspend to fetchQuestion, and watchQuestion to observeQuestionFlow.
 */
package app.question;

import apollo.cache.CachePolicy;

import kotlin.coroutines.Continuation;

import io.reactivex.rxjava3.core.Single;

public abstract class QuestionDefaults {
    public static Single<QuestionDataSource.QuestionResult> getQuestion(
            QuestionDataSource _this,
            String id,
            boolean flag,
            CachePolicy policy,
            int defaultsMask,
            Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: getQuestion");
        }
        // policy is parameter index 2 after _this, hence bit 0x4. flag is never defaulted, so mask
        // 0x3 changes nothing.
        if ((defaultsMask & 0x4) != 0) {
            policy = CachePolicy.NetworkOnly;
        }
        return _this.observeQuestion(id, flag, policy);
    }

    public static Object getQuestionSuspend(
            QuestionDataSource _this,
            String id,
            boolean flag,
            boolean secondFlag,
            CachePolicy policy,
            Continuation continuation,
            int defaultsMask,
            Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: getQuestionSuspend");
        }
        // The extra boolean moves policy to index 3, so bit 0x8 is tested. The Continuation is
        // passed through, which lets the call suspend, and its result comes back as Object.
        if ((defaultsMask & 0x8) != 0) {
            policy = CachePolicy.NetworkOnly;
        }
        return _this.fetchQuestion(id, flag, secondFlag, policy, continuation);
    }

    public static Object watchQuestion(
            QuestionDataSource _this,
            String id,
            boolean flag,
            CachePolicy policy,
            Continuation continuation,
            int defaultsMask,
            Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: watchQuestion");
        }
        // policy is at the same index as in getQuestion, so 0x4 again selects NetworkOnly.
        if ((defaultsMask & 0x4) != 0) {
            policy = CachePolicy.NetworkOnly;
        }
        return _this.observeQuestionFlow(id, flag, policy, continuation);
    }
}
