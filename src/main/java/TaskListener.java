/**
 * Callback receiving an integer code and an object payload.
 */
public interface TaskListener {
  public void handle(int code, Object payload);
}
