/*
 * Lets a dialog report, as a boolean, whether it is resetable.
 */
package nc.ui.pub.beans;

public interface IResetableDialog {
	public boolean isResetable();
}
