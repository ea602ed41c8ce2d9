/*
 * Lazily builds an X509 trust manager for CertificateTrustStore from the platform's CA key store.
 */
package unnamed;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustManagerLoader extends LazyHolder<X509TrustManager>
{
    final CertificateTrustStore owner;
    
    TrustManagerLoader(final CertificateTrustStore owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    protected final X509TrustManager create() {
        return loadSystemTrustManager();
    }
    
    private static X509TrustManager loadSystemTrustManager() {
        try {
            // Asserts that it runs on a background thread before any loading starts.
            ThreadChecker.assertBackgroundThread();
            final TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // "AndroidCAStore" is the platform key store of installed CA certificates; loading it
            // with nulls needs no stream or password.
            final KeyStore keyStore = KeyStore.getInstance("AndroidCAStore");
            keyStore.load(null, null);
            factory.init(keyStore);
            final TrustManager[] trustManagers = factory.getTrustManagers();
            if (trustManagers != null) {
                // The first X509TrustManager the factory offers is returned. A null array, or one
                // with no such manager, gives null.
                for (final TrustManager trustManager : trustManagers) {
                    if (trustManager instanceof X509TrustManager) {
                        return (X509TrustManager)trustManager;
                    }
                }
            }
            return null;
        }
        catch (NoSuchAlgorithmException e) {}
        catch (KeyStoreException e) {}
        catch (CertificateException e) {}
        catch (IOException e) {}
        // Any of the four caught checked exceptions also gives null, so callers of getTrustManager
        // must handle null.
        return null;
    }
}
