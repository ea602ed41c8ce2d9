/*
 * Holds an engine's name, set through setName.
 */
package unnamed;

public final class EngineInfo {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
