/*
 * Holds per-host sets of pinned certificates behind a lock, plus lazily built helpers for a trust
 * manager and a SecureRandom. isPinned accepts a chain if any certificate in it is in the host's
 * set. A shared instance is created at class load and returned by getInstance, even though the
 * constructor is public.
 */
package unnamed;

import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.X509TrustManager;

public final class CertificateTrustStore
{
    private static final CertificateTrustStore instance;
    /**
     * isPinned reads pinnedCertificates only while holding this lock.
     */
    final Object lock;
    final Map<String, Set<X509Certificate>> pinnedCertificates;
    private final LazyHolder<X509TrustManager> trustManagerLoader;
    public final LazyHolder<SecureRandom> secureRandomLoader;
    
    public static CertificateTrustStore getInstance() {
        return CertificateTrustStore.instance;
    }
    
    public CertificateTrustStore() {
        super();
        this.lock = new Object();
        this.pinnedCertificates = new HashMap<String, Set<X509Certificate>>();
        this.trustManagerLoader = new TrustManagerLoader(this);
        this.secureRandomLoader = new SecureRandomLoader(this);
    }
    
    final boolean isPinned(final String host, final Certificate[] certificates) {
        // An empty chain returns false without taking the lock. A host with no entry in the map
        // also gives false.
        if (certificates.length == 0) {
            return false;
        }
        synchronized (this.lock) {
            final Set<X509Certificate> set = this.pinnedCertificates.get(host);
            if (set != null) {
                for (final Certificate certificate : certificates) {
                    if (set.contains(certificate)) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }
    
    public final X509TrustManager getTrustManager() {
        // Returns whatever trustManagerLoader yields; TrustManagerLoader can produce null.
        return this.trustManagerLoader.get();
    }
    
    static {
        instance = new CertificateTrustStore();
    }
}
