/**
 * An annotation with two boolean flags.
 */
public @interface Options {
  boolean enabled();

  boolean repeat();

}
