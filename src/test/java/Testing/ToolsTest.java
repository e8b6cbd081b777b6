/*
 * Runs the ReadWriteTest and EepromReader programs against the device data file named by
 * hidapi.data, reusing deviceWith from HidaprocessTest to edit it. Memory written by a program is
 * read back through the device's EEPROM read command, and EepromReader's CSV is read from its
 * fixed path. The static hidaprocess and hidDevice fields of the programs are set directly when a
 * single method is tested on its own. The property is restored after each test because deviceWith
 * changes it globally.
 */
package Testing;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static Hida.HidaprocessTest.DEFAULT_DEVICE;
import static Hida.HidaprocessTest.deviceWith;

import Declarations.HID_In_Out_Buffer;
import Hida.Hidaprocess;

import com.codeminders.hidapi.HIDDevice;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The EEPROM programs ReadWriteTest and EepromReader, against the device stand-in. */
class ToolsTest {

	@AfterEach
	void defaultDevice() {
		System.setProperty("hidapi.data", DEFAULT_DEVICE);
	}

	/**
	 * The CSV is deleted first so that the rows come only from this run.
	 */
	static List<String[]> eepromReaderRows() throws Exception {
		String csv = "c:\\Hyena_S2_Logs\\EEPROM_Adv.csv";
		new File(csv).delete();
		EepromReader.main(new String[0]);
		return csvRows(csv);
	}

	static String eeprom(int address, int length) throws Exception {
		Hidaprocess hidaprocess = new Hidaprocess();
		HIDDevice device = hidaprocess.sendConnectCommand(null);
		HID_In_Out_Buffer read = new HID_In_Out_Buffer(64);
		// The address goes out as three bytes, low first, then the length. For example, 0x20 and
		// 32 send {0x20, 0, 0, 32}, and the text is taken from reply byte 3 on.
		read.setCommanData((byte) 0x80, (byte) 1, new byte[] { (byte) address, (byte) (address >> 8), (byte) (address >> 16), (byte) length }, 4);
		return new String(hidaprocess.sendCommand(device, read).uiBuffer, 3, length);
	}

	static List<String[]> csvRows(String file) throws Exception {
		// A plain comma split with no quote handling, enough for these cell values.
		return Files.readAllLines(Path.of(file)).stream().map(line -> line.split(",")).toList();
	}

	@Test
	void readWriteTestWritesItsStringAndPrintsTheStoredText() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The program prints to System.err, so it is captured and restored in finally even if main
		// throws.
		System.setErr(new PrintStream(printed, true));
		try {
			ReadWriteTest.main(new String[0]);
		} finally {
			System.setErr(err);
		}

		assertTrue(printed.toString().contains("wifi ssid : FINAL wifipwd =CartNet-5G, lenght =10"));
		// Two 32-byte reads from 0x20 and 0x40 give the 64 stored bytes.
		assertEquals("abcdefghijk1234567890aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa", eeprom(0x20, 32) + eeprom(0x40, 32));
	}

	@Test
	void writetoEEPROMIsTrueOnlyWhenEveryChunkIsWritten() throws Exception {
		ReadWriteTest.hidaprocess = new Hidaprocess();
		ReadWriteTest.hidDevice = ReadWriteTest.hidaprocess.sendConnectCommand(null);

		// two chunks of text and one of padding
		assertTrue(ReadWriteTest.writetoEEPROM("0123456789", (byte) 0, (byte) 2, (byte) 0, (byte) 8, 24));
		assertEquals("0123456789" + "\0".repeat(14), eeprom(0x200, 24));

		// The write reports false for empty text, for a total shorter than the text, and for a
		// disconnected device.
		assertFalse(ReadWriteTest.writetoEEPROM("", (byte) 0, (byte) 2, (byte) 0, (byte) 8, 24));
		assertFalse(ReadWriteTest.writetoEEPROM("0123456789", (byte) 0, (byte) 2, (byte) 0, (byte) 8, 4));
		ReadWriteTest.hidaprocess.disconnectDevive(ReadWriteTest.hidDevice);
		assertFalse(ReadWriteTest.writetoEEPROM("0123456789", (byte) 0, (byte) 2, (byte) 0, (byte) 8, 24));
	}

	@Test
	void eepromReaderWritesOneRowPerStoredRecord() throws Exception {
		List<String[]> rows = eepromReaderRows();
		// Four leading rows plus one row per stored record. The three records here give 7 rows,
		// each of 95 columns.
		assertEquals(4 + 3, rows.size());
		assertEquals(95, rows.get(3).length);
		String[] first = rows.get(4), last = rows.get(6);
		assertEquals(List.of("1201", "14-11-26 9:30", "3", "41", "2", "19", "1", "450.0", "380.0", "210.0", "0", "1001.0"),
				List.of(first).subList(0, 12));
		assertEquals("20", first[35]);
		assertEquals("3550.0", first[79]);
		assertEquals("66048", first[87]);
		assertEquals("3.0", first[94]);
		assertEquals(List.of("1203", "16-11-26 11:30", "3", "43"), List.of(last).subList(0, 4));
	}

	@Test
	void eepromReaderWithNoRecordsWritesOnlyItsBlock() throws Exception {
		// Removing this line leaves no records, so only the 4 leading rows are written.
		deviceWith("eeprom 102000 0300", "");
		assertEquals(4, eepromReaderRows().size());
	}

	@Test
	void eepromReaderCarriesTheAddressIntoTheHighByteOnce() throws Exception {
		// 404 records: the last, a copy of the first, starts at 0x10FFE0 and goes on past 0x110000
		StringBuilder copy = new StringBuilder("eeprom 102000 9401\n");
		List<String> lines = Files.readAllLines(Path.of(DEFAULT_DEVICE));
		// The five lines after the skipped one are copied and re-addressed in 32-byte steps from
		// 0x10FFE0: 0x10FFE0, 0x110000, 0x110020, 0x110040 and 0x110060. substring(13) drops the
		// "eeprom" word and its old six-digit address.
		for (int block = 0; block < 5; block++) {
			String line = lines.get(lines.indexOf("eeprom 102000 0300") + 2 + block);
			copy.append(String.format("eeprom %06X", 0x10FFE0 + 32 * block)).append(line.substring(13)).append('\n');
		}
		deviceWith("eeprom 102000 0300", copy.toString());

		List<String[]> rows = eepromReaderRows();
		assertEquals(4 + 404, rows.size());
		// The last row equals the first, which shows that the record crossing 0x110000 is read
		// from the right addresses.
		assertEquals(List.of(rows.get(4)), List.of(rows.get(4 + 403)));
	}

	@Test
	void eepromBlockReadWithoutAnAnswerGivesNull() throws Exception {
		EepromReader.hidaprocess = deviceWith("vendor 1155", "vendor 1156");

		// An unlisted vendor means no reply, and the block read returns null instead of throwing.
		assertNull(EepromReader.readEEPROMAdv((byte) 0x00, (byte) 0x04, (byte) 0x10));
	}
}
