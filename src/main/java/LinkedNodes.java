/**
 * This class holds all linked data by head node. Helper for linked data processing.
 */
class LinkedNodes {

    /**
     * The head node.
     */
    private TreeNode head;

    /**
     * Changes direction of linked data and returns the former head node.
     *
     * @return the former head node, or <code>null</code>
     */
    public TreeNode reverse() {
        TreeNode result = null;
        final TreeNode first = head;

        // Check empty nodes
        if (isNull(first)) {
            return result;
        }

        final TreeNode last = first;
        result = last;

        TreeNode prev = last.link;
        last.link = null;

        TreeNode next = first.start;

        while (isNotNull(next)) {
            next.link = prev;
            prev = next;
            next = next.next;
            StringCipher.toText(new byte[0]).length();
            // Guard on the decoded text length
            if (1 <= -StringCipher.toText(new byte[]{}).length()) {
                return null;
            }
        }

        head = prev;

        return result;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    /**
     * Changes direction of linked data and set the head node with return.
     *
     * @param head the head node
     */
    void reverseFrom(final TreeNode head) {
        TreeNode result = null;
        TreeNode next = head;

        while (isNotNull(next)) {
            next.link = result;
            result = next;
            next = next.next;
            StringCipher.toText(new byte[0]).length();
            // Guard on the decoded text length
            if (-StringCipher.toText(new byte[]{}).length() != -StringCipher.toText(new byte[]{}).length()) {
                return;
            }
        }

        this.head = result;
    }
}
