/*
 * Runs one firmware download through dfuLogic as a manual test. main connects the first device
 * listed for the hotswap type, then downloadDfu starts the download and polls its progress. The
 * connect must come first, because download acts on the device path that a successful connect
 * stores. Failures are shown in a modal Swing error dialog, and progress goes only to standard
 * output.
 */
package Testing;

import dfu.dfuLogic;

import javax.swing.JOptionPane;

public class Dfutesting {
	static dfuLogic dfLogic = new dfuLogic();

	/**
	 * Connects the first cart device in DFU mode, then runs the test download on it.
	 */
	public static void main(String[] args) throws InterruptedException {
		dfLogic.ConnectDfuDevice(dfLogic.getDeviceList(null, "hotswap").get(0).get_devicePath());
		downloadDfu();
	}
	
	private static void downloadDfu() throws InterruptedException {
		// Fixed DFU file used for the test download
		String fileName = "C:/Users/HR_Admin/Downloads/APB1112_APPL_FW_T05_01_05.dfu";
		boolean status = true;
		int percentage = 0;
		
		// If a file is selected proceed for download
		if (fileName != null) {

			// download returns false when no device path is stored or the native call reports an
			// error, so no polling happens in that case.
			if (!dfLogic.download(fileName)) {

				JOptionPane.showMessageDialog(null,
						"DFU Download failed.\nPlease check the DFU file.",
						"Error", JOptionPane.ERROR_MESSAGE);

				return;
			}
			status = dfLogic.isdfuOperationInProgress();
			// Polls every 10 ms while updateStatus reports code 0, and stops early once progress
			// reads 100.
			while (status) {
				percentage = dfLogic.getdfuOperationProgress();
				System.out.println("percentage 1   " + percentage);
				if (percentage == 100) {
					break;
				}
				Thread.sleep(10);
				status = dfLogic.isdfuOperationInProgress();

			}

			// status is still true here only when the loop ended on 100 percent; false means the
			// native status left the no-error state.
			if (!status) {

				JOptionPane.showMessageDialog(null,
						"DFU upgrade failed.\nPlease check the DFU file.",
						"Error", JOptionPane.ERROR_MESSAGE);

				return;
			}
			// A second polling pass with the same exit rules, logged under its own label.
			status = dfLogic.isdfuOperationInProgress();
			while (status) {
				percentage = dfLogic.getdfuOperationProgress();

				System.out.println("percentage 2   " + percentage);

				if (percentage == 100) {
					break;
				}
				Thread.sleep(10);
				status = dfLogic.isdfuOperationInProgress();
			}

			return;

		}
	}

}
