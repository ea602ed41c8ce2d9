/*
 * Persisted-data type named usersearchengines; createData yields an empty SearchEngineList to read
 * into.
 */
package unnamed;

final class UserSearchEnginesType extends PersistedDataType {
     UserSearchEnginesType() {
        super("usersearchengines");
    }

    @Override
    final PersistedData createData() {
        return new SearchEngineList();
    }
}
