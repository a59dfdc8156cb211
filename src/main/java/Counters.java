/** Width/Height Counters */
public class Counters {
	public int width, //!< Width Counter
			height; //!< Height Counter
}
