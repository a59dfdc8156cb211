/*
 * Orders objects by casting both to Comparable and calling the first one's compareTo on the
 * second; arguments that are not Comparable throw ClassCastException.
 */
import java.util.Comparator;

class ComparableComparator implements Comparator {
	public int compareComparables(Comparable c1, Comparable c2) {
		return c1.compareTo(c2);
	}
	
	@Override
	public int compare(Object o1, Object o2) {	
		return compareComparables((Comparable) o1, (Comparable) o2);	
	} 
}
