/*
 * Mutable record for one image request: source path, result callback, a priority that starts at 1,
 * decode target and sample size, and a cancel flag.
 */
package unnamed;

public final class ImageTask {
  public boolean cancelled = false;
  public LoadCallback callback;
  public int priority;
  public String path;
  public int targetWidth;
  public int targetHeight;
  public int sampleSize;
    
  public ImageTask(String path, LoadCallback callback) {
    this.path = path;
    this.priority = 1;
    this.callback = callback;
  }
}
