import java.util.Vector;

public final class NamedVector extends Vector {
  private String label; // A label for this vector

  /** Additional counter value. */
  private int count;

  public NamedVector() {
    ;
  }

  public NamedVector(String label, int count) {
    this.label = label;
    this.count = count;
  }

  public String getLabel() {
    return label;
  }

  public int getCount() {
    return count;
  }

  // Synchronized methods :

  public final synchronized void addElement(Object obj) {
    super.addElement(obj);
  }

  public final synchronized void removeAllElements() {
    super.removeAllElements();
  }

  public final synchronized boolean removeElement(Object obj) {
    return super.removeElement(obj);
  }

  public final synchronized void removeElementAt(int index) {
    super.removeElementAt(index);
  }

  public final synchronized Object elementAt(int index) {
    return super.elementAt(index);
  }

  public final synchronized void insertElementAt(Object obj, int index) {
    super.insertElementAt(obj, index);
  }
}
