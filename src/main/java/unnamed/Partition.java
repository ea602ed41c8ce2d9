/*
 * Two lists filled by the caller: the items that passed a test, and the rest.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Items split in two: those matching a test and the rest.
 */
final class Partition<T> {
    final List<T> matching = new ArrayList<>();
    final List<T> rest = new ArrayList<>();
}
