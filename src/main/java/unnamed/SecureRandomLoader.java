/*
 * LazyHolder whose create returns a newly constructed default SecureRandom each time it is called.
 */
package unnamed;

import java.security.SecureRandom;

final class SecureRandomLoader extends LazyHolder<SecureRandom>
{
    final CertificateTrustStore owner;
    
    SecureRandomLoader(final CertificateTrustStore owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    protected final SecureRandom create() {
        return new SecureRandom();
    }
}
