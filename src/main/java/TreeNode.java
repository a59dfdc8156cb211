/**
 * A node of a binary tree.
 */
final class TreeNode {
    TreeNode parent;
    TreeNode left;
    TreeNode right;
}
