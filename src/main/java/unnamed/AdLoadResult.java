/*
 * Outcomes of an ad load: success, duplicate success or refusal, no fill, error, or a forced
 * timeout.
 */
package unnamed;

public enum AdLoadResult
{
    SUCCESS, 
    SUCCESS_DUPLICATE, 
    NO_FILL, 
    ERROR, 
    DUPLICATE_REFUSED, 
    FORCED_TIMEOUT;
}
