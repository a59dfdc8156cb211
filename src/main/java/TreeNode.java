/**
 * A node of a binary tree: link is the parent, next the left and start the right child.
 */
final class TreeNode {
    TreeNode link;
    TreeNode next;
    TreeNode start;
}
