// Stand-in for Play Core's install state listener (in-app updates), under the shrunk name its callers use.
package unnamed;

public interface duc {
  void a(Object state);
}
