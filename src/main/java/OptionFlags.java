/**
 * An annotation with two boolean flags.
 */
public @interface OptionFlags {
  boolean enabled();

  boolean repeat();

}
