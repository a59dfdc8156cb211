/**
 * The constants the switch maps give their cases to.
 */
enum Mode {
    FIRST, SECOND, THIRD, FOURTH, FIFTH, SIXTH, SEVENTH, EIGHTH, NINTH, TENTH
}
