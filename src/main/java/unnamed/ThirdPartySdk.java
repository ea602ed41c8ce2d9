/*
 * Lists third-party SDKs by name; LEANPLUM is the only one.
 */
package unnamed;

/**
 * A third-party SDK whose use the app records.
 */
public enum ThirdPartySdk {
    LEANPLUM
}
