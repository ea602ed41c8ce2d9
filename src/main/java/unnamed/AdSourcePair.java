/*
 * Interface exposing a primary and a secondary Section.
 */
package unnamed;

interface AdSourcePair {

    Section primarySection();

    Section secondarySection();
}
