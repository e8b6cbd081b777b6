/*
 * Builds a 300 by 60 dialog holding one indeterminate progress bar and makes it visible as soon as
 * it is constructed.
 */
package frames;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

public class DialogEx extends JDialog {
	JProgressBar b = new JProgressBar();

	DialogEx() {
		b.setIndeterminate(true);
		add(b);
		setSize(300, 60);
		setVisible(true);
	}

	public static void main(String[] args) {
		new DialogEx();
	}
}
