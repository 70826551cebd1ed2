/*
 * Callback interface for signalling that some piece of work has finished.
 */
package harry.malayalamkeypad.malayalamkeyboard;

public  interface FinishListener {
	public void onFinished() ;

}
