// Stand-in for room-rxjava3's RxRoom (androidx.room:room-rxjava3, not served): createSingle, as the checked-in
// DAO impls call it.
package androidx.room.rxjava3;

import io.reactivex.rxjava3.core.Single;
import java.util.concurrent.Callable;

public final class RxRoom {
    private RxRoom() {
    }

    public static <T> Single<T> createSingle(Callable<? extends T> callable) {
        return Single.fromCallable(callable);
    }
}
