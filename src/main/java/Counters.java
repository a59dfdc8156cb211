/** Width/Height Counters */
public class Counters {
	public static int base; //!< Base number the avatar screen's first choices come from
	public int width, //!< Width Counter
			height; //!< Height Counter
}
