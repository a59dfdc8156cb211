/**
 * Holds a titled catalog: a record array kept alongside a separate count field.
 */
public final class Catalog {
  public int count;
  public String title;
  public Record[] records;
}
