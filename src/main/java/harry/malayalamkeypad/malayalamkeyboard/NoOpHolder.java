/*
 * Empty final class with no fields, no methods and no declared constructor.
 */
package harry.malayalamkeypad.malayalamkeyboard;

public final class NoOpHolder {
}
