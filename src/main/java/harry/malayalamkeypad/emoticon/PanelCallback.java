package harry.malayalamkeypad.emoticon;

/**
 * What the emoticon panel hands its host (PanelCallbackAdapter); the host keeps it, and nothing is
 * called through it.
 */
public interface PanelCallback {
}
