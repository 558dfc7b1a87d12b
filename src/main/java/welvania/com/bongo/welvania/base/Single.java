/*
 * Wraps a Retrofit call as a lazy result. from enqueues the call only when subscribe is called,
 * map chains a conversion onto a source, and deliver checks each value before onSuccess. Errors
 * pass through map unchanged as message strings. A Single built by from should be subscribed at
 * most once, because Retrofit allows a Call to be enqueued only once.
 */
package welvania.com.bongo.welvania.base;

import java.util.List;

import welvania.com.bongo.welvania.Constant;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One asynchronous result. A null value, or an empty list, reaches the subscriber as an error.
 */
public abstract class Single<T> {

    public static <T> Single<T> from(final Call<T> call) {
        return new Single<T>() {
            @Override
            public void subscribe(final Subscriber<T> subscriber) {
                call.enqueue(new Callback<T>() {
                    @Override
                    public void onResponse(Call<T> call, Response<T> response) {
                        // An HTTP error status gives a null body, so it reaches the subscriber as
                        // the null-object error, not through onFailure.
                        deliver(response.body(), subscriber);
                    }

                    @Override
                    public void onFailure(Call<T> call, Throwable t) {
                        // Only transport failures arrive here, and getMessage may be null.
                        subscriber.onError(t.getMessage());
                    }
                });
            }
        };
    }

    public abstract void subscribe(Subscriber<T> subscriber);

    public <R> Single<R> map(final Mapper<T, R> mapper) {
        final Single<T> source = this;
        return new Single<R>() {
            @Override
            public void subscribe(final Subscriber<R> subscriber) {
                source.subscribe(new Subscriber<T>() {
                    @Override
                    public void onSuccess(T value) {
                        // The mapped value is checked again. Example: a response whose data list
                        // is empty passes the first check as non-null, then fails here with the
                        // empty-list error.
                        deliver(mapper.map(value), subscriber);
                    }

                    @Override
                    public void onError(String errorMsg) {
                        subscriber.onError(errorMsg);
                    }
                });
            }
        };
    }

    private static <T> void deliver(T value, Subscriber<T> subscriber) {
        if (value == null) {
            subscriber.onError(Constant.API_ERROR_MSG_NULL_OBJECT);
        } else if (value instanceof List && ((List<?>) value).isEmpty()) {
            subscriber.onError(Constant.API_ERROR_MSG_NULL_EMPTY_LIST);
        } else {
            subscriber.onSuccess(value);
        }
    }

    public interface Subscriber<T> {

        void onSuccess(T value);

        void onError(String errorMsg);
    }

    public interface Mapper<T, R> {

        R map(T value);
    }
}
