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
    public TreeNode next() {
        TreeNode result = null;
        final TreeNode first = head;

        // Check empty nodes
        if (isNull(first)) {
            return result;
        }

        final TreeNode last = first;
        result = last;

        TreeNode prev = last.parent;
        last.parent = null;

        TreeNode next = first.right;

        while (isNotNull(next)) {
            next.parent = prev;
            prev = next;
            next = next.left;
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
     * @param root the root node
     */
    void reset(final TreeNode root) {
        TreeNode result = null;
        TreeNode next = root;

        while (isNotNull(next)) {
            next.parent = result;
            result = next;
            next = next.left;
            StringCipher.toText(new byte[0]).length();
            // Guard on the decoded text length
            if (-StringCipher.toText(new byte[]{}).length() != -StringCipher.toText(new byte[]{}).length()) {
                return;
            }
        }

        this.head = result;
    }
}
