// Stand-in for Play Core's task completion listener, under the shrunk name its callers use.
package unnamed;

public interface duu {
  void a(duw task);
}
