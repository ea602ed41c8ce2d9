/*
 * Single callback that receives a byte count as a long.
 */
package unnamed;

/**
 * Told of the bytes received over the network.
 */
public interface OspListener {
    void onTrafficUpdate(long bytesReceived);
}
