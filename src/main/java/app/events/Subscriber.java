package app.events;

/**
 * Models a subscriber that receives items from a source.
 *
 * @param <T> The type of values delivered to this subscriber
 */
public interface Subscriber<T> {

    /**
     * The method to signal to subscribers that they have subscribed to some source of data.
     *
     * @param s A subscription object, allowing you to interact with the thing you subscribed to
     */
    void onSubscribe(Subscription s);

    /**
     * Delivers an item to the subscriber.
     *
     * @param item The next item that this subscriber subscribed to
     */
    void onNext(T item);

    /**
     * If there is an error, the subscriber can handle that here.
     *
     * @param error The Throwable error that occurred
     */
    void onError(Throwable error);
}
