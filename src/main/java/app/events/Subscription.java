package app.events;

/**
 * What a Subscriber is handed when it subscribes to a source of data.
 */
public interface Subscription {
}
