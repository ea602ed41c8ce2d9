/*
 * Walks every network interface, skips those that are down or loopback, and turns each remaining
 * address into an IpAddress with its version and global reach.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the addresses of the device's network interfaces that are up, leaving out loopback.
 */
final class IpAddresses {
    private IpAddresses() {
    }

    /**
     * The addresses, or null when the interfaces cannot be read.
     */
    static IpAddress[] list() {
        List<IpAddress> result = new ArrayList<>();
        try {
            // getNetworkInterfaces can return null when there are no interfaces; that becomes an
            // empty list and so an empty array, not null.
            List<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces() != null
                    ? Collections.list(NetworkInterface.getNetworkInterfaces())
                    : Collections.<NetworkInterface>emptyList();
            for (NetworkInterface networkInterface : interfaces) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    // Global means none of loopback, link-local, site-local or wildcard, so a
                    // private-range IPv4 address yields IpAddress(4, false).
                    boolean global = !address.isLoopbackAddress() && !address.isLinkLocalAddress()
                            && !address.isSiteLocalAddress() && !address.isAnyLocalAddress();
                    result.add(new IpAddress(address instanceof Inet4Address ? 4 : 6, global));
                }
            }
        } catch (SocketException e) {
            // One unreadable interface discards everything gathered so far; callers get null,
            // which is distinct from an empty array.
            return null;
        }
        return result.toArray(new IpAddress[0]);
    }
}
