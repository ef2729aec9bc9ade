/*
 * A plain JProgressBar subclass that declares no members of its own.
 */
package nc.ui.pub.beans;

import javax.swing.JProgressBar;

public class UIProgressBar extends JProgressBar {
}
