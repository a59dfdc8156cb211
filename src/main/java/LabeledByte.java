/**
 * A container pairing a string label with a byte value.
 */
public final class LabeledByte {
  /**
   * The label.
   */
  public String label;

  /**
   * Associated byte value.
   */
  public byte selector;

  /**
   * Creates a new instance with the given label and selector.
   * @param label the label
   * @param selector the associated byte selector
   */
  public LabeledByte(String label, byte selector) {
    this.label = label;
    this.selector = selector;
  }

}
