package dfu;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import frames.HyenaguiClient;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Optional;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/** The DFU jobs against the DFU library stand-in; the upgrade dialogs run under Xvfb. */
class DfuTest {
	static final Path IMAGE = Path.of(System.getProperty("basedir"), "stubs/cloud/firmware/HS2-0001/hotswap/05.01.05.dfu");
	static final Path CART_MEMORY = Path.of("dfu-memory-usb_dfu_cart_0001.bin");

	@Test
	void deviceListGivesTheCartDeviceNamedAfterItsProduct() throws Exception {
		Vector<DFUDeviceData> carts = new dfuLogic().getDeviceList(null, "hotswap");

		assertEquals(1, carts.size());
		assertEquals("usb-dfu-cart-0001", carts.get(0).get_devicePath());
		assertEquals("HyenaS2 DFU", carts.get(0).serialNumber);
		assertEquals("usb-dfu-charger-0001", new dfuLogic().getDeviceList(null, "charger").get(0).get_devicePath());
	}

	@Test
	void upgradeLeavesTheImageInTheDeviceAndUploadGivesItBack() throws Exception {
		Files.deleteIfExists(CART_MEMORY);

		new dfuUpgrade().dfu_Upgrade_Logic(IMAGE.toString(), new HyenaguiClient(), "hotswap", "W");

		assertArrayEquals(Files.readAllBytes(IMAGE), Files.readAllBytes(CART_MEMORY));
		ProgressDialog progress = (ProgressDialog) Arrays.stream(Window.getWindows())
				.filter(w -> w instanceof ProgressDialog).findFirst().get();
		assertEquals(100, progress.b.getValue());
		assertTrue(dfuUpgrade.dfLogic.upload("uploaded.dfu"));
		assertArrayEquals(Files.readAllBytes(IMAGE), Files.readAllBytes(Path.of("uploaded.dfu")));
	}

	@Test
	void aFileThatIsNotDfuSeShowsDownloadFailedAndLeavesTheMemory() throws Exception {
		Files.writeString(CART_MEMORY, "before");
		Path notDfuSe = Files.writeString(Path.of("not-dfuse.dfu"), "plain text");
		Thread upgrade = new Thread(() -> new dfuUpgrade().dfu_Upgrade_Logic(notDfuSe.toString(), new HyenaguiClient(), "hotswap", "W"));
		upgrade.start();

		JOptionPane message = null;
		for (int i = 0; i < 100 && message == null; i++) {
			Thread.sleep(100);
			Optional<Window> dialog = Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog && w.isVisible()
					&& ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane).findFirst();
			if (dialog.isPresent()) {
				message = (JOptionPane) ((JDialog) dialog.get()).getContentPane().getComponent(0);
				SwingUtilities.invokeAndWait(dialog.get()::dispose);
			}
		}
		upgrade.join(10000);

		assertEquals("DFU Download failed.\nPlease check the DFU file.", message.getMessage());
		assertFalse(upgrade.isAlive());
		assertEquals("before", Files.readString(CART_MEMORY));
	}

	@Test
	void dfuLogicFailsWithoutADeviceOrAFileAndStops() throws Exception {
		dfuLogic logic = new dfuLogic();
		assertFalse(logic.download(IMAGE.toString()));
		assertFalse(logic.upload("none.dfu"));
		assertFalse(logic.closeDfuDevice());
		assertFalse(logic.ConnectDfuDevice("usb-dfu-unknown"));

		assertTrue(logic.ConnectDfuDevice("usb-dfu-charger-0001"));
		Files.deleteIfExists(Path.of("dfu-memory-usb_dfu_charger_0001.bin"));
		assertFalse(logic.upload("charger.dfu"));
		assertFalse(logic.download("missing.dfu"));
		assertTrue(logic.download(IMAGE.toString()));
		assertEquals(25, logic.getdfuOperationProgress());
		logic.stopDfuOperation();
		assertFalse(logic.isdfuOperationInProgress());
		assertTrue(logic.closeDfuDevice());
	}

	@Test
	void dfutestingDownloadsItsFixedFile() throws Exception {
		Path fixed = Path.of("C:/Users/HR_Admin/Downloads/APB1112_APPL_FW_T05_01_05.dfu");
		Files.createDirectories(fixed.getParent());
		Files.copy(IMAGE, fixed, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		Files.deleteIfExists(CART_MEMORY);

		Testing.Dfutesting.main(new String[0]);

		assertArrayEquals(Files.readAllBytes(IMAGE), Files.readAllBytes(CART_MEMORY));
	}
}
