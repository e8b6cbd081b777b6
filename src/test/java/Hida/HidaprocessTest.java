/*
 * Runs connect, command exchange, disconnect and the DFU switch against a device described by a
 * data file named in the hidapi.data system property. deviceWith copies that file with one text
 * change and points the property at the copy, so a single test can vary vendor, product, serial or
 * the connect answer. The property is restored after each test because it is global, and
 * Hidaprocess.dev and the device-type statics are shared by every instance.
 */
package Hida;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import Declarations.HID_In_Out_Buffer;
import Declarations.PROTOCOL_COMMAND;
import Hid.DeviceProtocol;

import com.codeminders.hidapi.HIDDevice;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.Arrays;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Connect, commands and the switch to DFU mode, against the device stand-in. */
public class HidaprocessTest {
	public static final String DEFAULT_DEVICE = System.getProperty("hidapi.data");

	@AfterEach
	void defaultDevice() {
		System.setProperty("hidapi.data", DEFAULT_DEVICE);
	}

	/** A Hidaprocess on a device whose data file is the default one with one line changed. */
	public static Hidaprocess deviceWith(String line, String replacement) throws IOException {
		Path data = Files.createTempFile("device", ".txt");
		// String.replace changes every occurrence of the text, not just the first.
		Files.writeString(data, Files.readString(Path.of(DEFAULT_DEVICE)).replace(line, replacement));
		System.setProperty("hidapi.data", data.toString());
		return new Hidaprocess();
	}

	@Test
	void connectFillsTheDeviceDetails() throws Exception {
		// A successful connect returns the device, stores it in Hidaprocess.dev, and fills the
		// type, firmware, hardware, system type and log folder statics.
		HIDDevice device = new Hidaprocess().sendConnectCommand(null);

		assertNotNull(device);
		assertSame(Hidaprocess.dev, device);
		assertEquals("HyenaS2", Hidaprocess.devType);
		assertEquals("T41.01.05", Hidaprocess.firmVersion);
		assertEquals("HW02", Hidaprocess.hardVersion);
		assertEquals("S02.00.07", Hidaprocess.firmVersionSub);
		assertEquals("R003", Hidaprocess.hardVersionSub);
		assertEquals("CART", Hidaprocess.sysType);
		assertEquals("c:\\Hyena_S2_Logs", Hidaprocess.fos_Path);
	}

	@Test
	void anotherAcceptedProductIsLoggedAsSV5X() throws Exception {
		// With system 2 and an added product APB1113 line, the device is still accepted but typed
		// SV5X, logged under c:\SV5X_Logs and reported as CHARGER.
		Hidaprocess hidaprocess = deviceWith("system 1", "system 2\nproduct APB1113");

		assertNotNull(hidaprocess.Connect(null));
		assertEquals("SV5X", Hidaprocess.devType);
		assertEquals("c:\\SV5X_Logs", Hidaprocess.fos_Path);
		assertEquals("CHARGER", Hidaprocess.sysType);
	}

	@Test
	void rejectedOrUnlistedDevicesGiveNull() throws Exception {
		// A connect answer of 10 makes Connect return null and leaves dev null.
		Hidaprocess rejecting = deviceWith("connect 0", "connect 10");
		assertNull(rejecting.Connect(null));
		assertNull(Hidaprocess.dev);

		Hidaprocess otherVendor = deviceWith("vendor 1155", "vendor 1156");
		assertEquals(0, otherVendor.getDevicelist().length);
		assertNull(otherVendor.Connect(null));
		// An unlisted vendor gives an empty device list, and sendConnectCommand must give up with
		// null within 20 seconds.
		assertNull(assertTimeoutPreemptively(Duration.ofSeconds(20), () -> otherVendor.sendConnectCommand(null)));

		Hidaprocess hidaprocess = deviceWith("serial 0001", "serial 0002");
		// A serial argument selects only the matching device, so "HS2-0001" finds nothing once the
		// serial is 0002.
		assertNull(hidaprocess.Connect("HS2-0001"));
		assertNotNull(hidaprocess.Connect("HS2-0002"));

		Hidaprocess otherProduct = deviceWith("product HyenaS2", "product HyenaS3");
		assertEquals(0, otherProduct.getDevicelist().length);
	}

	@Test
	void sendCommandReturnsTheDevicesReply() throws Exception {
		Hidaprocess hidaprocess = new Hidaprocess();
		HIDDevice device = hidaprocess.sendConnectCommand(null);

		HID_In_Out_Buffer reply = hidaprocess.sendCommand(device, (byte) 0x50, (byte) 0, (byte) 0);
		assertEquals(0, reply.uiBuffer[2]);
		assertArrayEquals(new byte[] { 1, 2, 0x1E, 0x64, 0, 0x2A }, Arrays.copyOfRange(reply.uiBuffer, 3, 9));

		reply = hidaprocess.sendCommand(device, PROTOCOL_COMMAND.PC_CMD_READ_EEPROM_NORMAL_INFO, (byte) 0, (byte) 0);
		assertEquals(0, reply.uiBuffer[2]);
		assertArrayEquals(new byte[] { 0x0A, 0x0B, 0x0C, 0x0D }, Arrays.copyOfRange(reply.uiBuffer, 3, 7));

		// The payload is a 24-bit little-endian address and a length, so {0x40, 0x01, 0x00, 10}
		// reads 10 bytes at 0x000140. The reply echoes sub-command 9 in byte 1, and the data
		// starts at byte 3.
		HID_In_Out_Buffer read = new HID_In_Out_Buffer(64);
		read.setCommanData((byte) 0x80, (byte) 9, new byte[] { 0x40, 0x01, 0x00, 10 }, 4);
		assertEquals((byte) 0xA1, read.uiBuffer[0]);
		reply = hidaprocess.sendCommand(device, read);
		assertEquals(9, reply.uiBuffer[1]);
		assertEquals("CartNet-5G", new String(reply.uiBuffer, 3, 10));

		hidaprocess.disconnectDevive(device);
		// After disconnect the same handle fails with IOException.
		assertThrows(IOException.class, () -> hidaprocess.sendCommand(device, (byte) 0x50, (byte) 0, (byte) 0));
	}

	@Test
	void dfuModeSwitchLeavesHidMode() throws Exception {
		Hidaprocess.dev = null;
		// With no connected device the switch returns 0xF2. After a connect it returns 0 and the
		// handle no longer accepts writes.
		assertEquals(0xF2, new DeviceProtocol().changeDevicetoDFUMode());

		new Hidaprocess().sendConnectCommand(null);

		assertEquals(0, new DeviceProtocol().changeDevicetoDFUMode());
		assertThrows(IOException.class, () -> Hidaprocess.dev.write(new byte[64]));
	}
}
