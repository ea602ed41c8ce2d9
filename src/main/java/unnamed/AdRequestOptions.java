/*
 * Providers built for a request pass each loaded ad to enqueue.
 */
package unnamed;

/**
 * Options of the providers built for requests: where their loaded ads go.
 */
interface AdRequestOptions {
    void enqueue(AdItem ad);
}
