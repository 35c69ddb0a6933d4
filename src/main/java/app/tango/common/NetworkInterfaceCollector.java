/*
 * Builds one NetworkInterfaceInfo per interface the JDK reports, holding an InterfaceName made
 * from its display name, its addresses converted to strings, and its MTU. interfaces() calls
 * dispatch with an empty argument array, and dispatch does the whole walk, rewriting the shared
 * static state and counter fields modulo 128 as it goes. Throwables escaping the walk, a checked
 * SocketException included, are rethrown as they are through sneakyThrow.
 */
package app.tango.common;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;

final class NetworkInterfaceCollector {
    static Collection<NetworkInterfaceInfo> interfaces() {
        // dispatch reads none of its parameters, so the keys and the truncated clock value passed
        // here do not change the result.
        return ((Collection<NetworkInterfaceInfo>)dispatch(new Object[0], -1314922147, 1314922147, (int)System.currentTimeMillis()));
    }

    // Lists every network interface with its addresses and MTU; counter and state are rolling values.
    public static Object dispatch(Object[] args, int param, int paaarm, int paarm) {
        try {
            Collection<NetworkInterfaceInfo> collection = new ArrayList<>();
            Enumeration<NetworkInterface> networkInterfaces;
            // A NullPointerException raised by this lookup returns the still-empty list rather
            // than propagating.
            try {
                networkInterfaces = NetworkInterface.getNetworkInterfaces();
            } catch (NullPointerException npe) {
                return collection;
            }
            state = (counter + 0x47) % 128;
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface ni = networkInterfaces.nextElement();
                InterfaceName name = InterfaceName.of(ni.getDisplayName());
                Collection<String> addresses = new ArrayList<>();
                Enumeration<InetAddress> inetAddresses = ni.getInetAddresses();
                counter = (state + 0x67) % 128;
                while (inetAddresses.hasMoreElements()) {
                    state = (counter + 1) % 128;
                    // InetAddress.toString gives the host name, a slash, then the literal address.
                    addresses.add(String.valueOf(inetAddresses.nextElement()));
                    state = (counter + 0x35) % 128;
                }
                int mtu = ni.getMTU();
                collection.add(new NetworkInterfaceInfo(name, addresses, mtu));
                state = (counter + 0x57) % 128;
            }
            int n = state + 0x69;
            counter = n % 128;
            if (n % 2 != 0) {
                int unused = 27 / 0;
            }
            return collection;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static int state=1;

    private static int counter;
}
