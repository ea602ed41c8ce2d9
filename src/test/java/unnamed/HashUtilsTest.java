/*
 * Checks HashUtils.hexDigest on "abc" with MD5 and SHA-1, expecting lower-case hex 32 and 40
 * characters long. It also checks that an empty input, or an algorithm name the platform does not
 * know, gives null rather than an exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HashUtilsTest {
    @Test
    public void hexDigestIsLowerCaseHexOfTheUtf8Bytes() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashUtils.hexDigest("abc", "MD5"));
        assertEquals("a9993e364706816aba3e25717850c26c9cd0d89d", HashUtils.hexDigest("abc", "SHA-1"));
    }

    @Test
    public void emptyInputOrUnknownAlgorithmGivesNull() {
        assertNull(HashUtils.hexDigest("", "MD5"));
        assertNull(HashUtils.hexDigest("abc", "NO-SUCH-DIGEST"));
    }
}
