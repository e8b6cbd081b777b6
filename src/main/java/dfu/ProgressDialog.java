package dfu;

import frames.HyenaguiClient;

import javax.swing.JDialog;
import javax.swing.JProgressBar;

/**
 * Non-modal dialog owned by the main window, showing a 0-100 progress bar. Becomes visible as
 * soon as it is constructed, so the caller can keep polling while it shows.
 */
public class ProgressDialog extends JDialog {
	JProgressBar b = new JProgressBar(0, 100);

	public ProgressDialog(HyenaguiClient frame) {
		super(frame);
		b.setStringPainted(true);
		add(b);
		setSize(400, 60);
		setVisible(true);
	}

	public void setValue(int value) {
		b.setValue(value);
	}
}
