/*
 * Maps an item to the key that CookieSyncPayload.groupBy groups it under.
 */
package unnamed;

interface KeyExtractor<T, U>
{
    T extractKey(U value);
}
