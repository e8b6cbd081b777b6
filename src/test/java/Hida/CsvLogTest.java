/*
 * Runs the CSV log writers of Hidaprocess against real files in the working directory and reads
 * them back with CsvReader. The static device fields are set before each test because the writers
 * read the device type, firmware and system type from them. Each String field of the beans holds
 * its own name, so every cell shows which field filled it. Deleting the file first makes each test
 * start from an empty log, so the preamble, headers and row counts are predictable.
 */
package Hida;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import Declarations.AdvEeprom_Data_Buffer;
import Declarations.Eeprom_Data_Buffer;
import Declarations.Logparameters;

import com.csvreader.CsvReader;

import java.io.File;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The CSV writers of Hidaprocess: readings log, client log, EEPROM log and advanced EEPROM log. */
class CsvLogTest {
	Hidaprocess hidaprocess = new Hidaprocess();

	@BeforeEach
	void device() {
		// These statics are shared by every Hidaprocess, so a test that changes devType, such as
		// the SV5X cases, relies on this reset for the next test.
		Hidaprocess.devType = "HyenaS2";
		Hidaprocess.firmVersion = "T41.01.05";
		Hidaprocess.sysType = "CART";
		Hidaprocess.fos_Path = "csv-test";
	}

	/** Each String field holds its own name, so a cell tells which field it came from. */
	static <T> T named(T bean) throws Exception {
		// getFields returns public fields only, so only public String fields are renamed; other
		// types keep their defaults.
		for (Field f : bean.getClass().getFields()) {
			if (f.getType() == String.class) {
				f.set(bean, f.getName());
			}
		}
		return bean;
	}

	static List<String[]> rows(File file) throws Exception {
		CsvReader reader = new CsvReader(file.getPath());
		List<String[]> rows = new ArrayList<>();
		while (reader.readRecord()) {
			rows.add(reader.getValues());
		}
		reader.close();
		return rows;
	}

	/**
	 * The name joins fos_Path, devType, the kind, today's dd-MM-yyyy date and "_log.csv" with a
	 * backslash, and is expected to match the file the writer picks. Deleting it makes the next
	 * write start a new log.
	 */
	static File dayFile(String kind) {
		File file = new File(Hidaprocess.fos_Path + "\\" + Hidaprocess.devType + "_" + kind + "_"
				+ new SimpleDateFormat("dd-MM-yyyy").format(new Date()) + "_log.csv");
		file.delete();
		return file;
	}

	@Test
	void readingsLogStartsWithHeaderThenWritesOneRowPerCall() throws Exception {
		File file = dayFile("Cart");
		Logparameters readings = named(new Logparameters());
		readings.setBat1Info(true);

		// A write to a new day file gives a 7-row preamble (rows 0 to 6), the 75-column header in
		// row 7 and one data row, 9 rows in all.
		assertTrue(hidaprocess.writeCsvLog(false, readings, true));
		List<String[]> rows = rows(file);
		assertEquals(List.of("Beginning Log for:", "HyenaS2"), Arrays.asList(rows.get(0)));
		assertEquals(List.of("Firmware Version :", "T41.01.05"), Arrays.asList(rows.get(3)));
		assertEquals(List.of("System Type :", "CART"), Arrays.asList(rows.get(6)));
		List<String> header = Arrays.asList(rows.get(7));
		assertEquals(75, header.size());
		assertEquals("Total Runtime On BAT Mode", header.get(19));
		assertEquals("BATT-1 Voltage (V)", header.get(23));
		assertEquals("BUB PF Status", header.get(74));
		assertEquals(9, rows.size());

		hidaprocess.writeCsvLog(false, readings, true);
		// With battery 1 off, its columns stay but are empty. Row 10 keeps 75 cells, column 23
		// (BATT-1 Voltage) is "", and column 33 still holds b1BqStatus.
		readings.setBat1Info(false);
		hidaprocess.writeCsvLog(false, readings, true);
		rows = rows(file);
		assertEquals(11, rows.size());
		String[] full = rows.get(9), noBattery1 = rows.get(10);
		assertEquals(75, full.length);
		assertEquals("dateTime", full[0]);
		assertEquals("primDoc", full[22]);
		assertEquals("bat1Vlt", full[23]);
		assertEquals("pfStsBat2", full[74]);
		assertEquals(75, noBattery1.length);
		assertEquals("", noBattery1[23]);
		assertEquals("b1BqStatus", noBattery1[33]);
	}

	@Test
	void auxDeviceTypesGetAuxColumnsAndExtIntLabels() throws Exception {
		// For SV5X the header grows to 77 columns. The runtime column splits into Ext-BAT and
		// Int-BAT, and AUXOUTVOLT and AUXOUTCURR sit at 23 and 24, which shifts the battery
		// voltage to 25.
		Hidaprocess.devType = "SV5X";
		File file = dayFile("Cart");
		Logparameters readings = named(new Logparameters());
		hidaprocess.writeCsvLog(true, readings, true);
		hidaprocess.writeCsvLog(false, readings, true);

		List<String[]> rows = rows(file);
		List<String> header = Arrays.asList(rows.get(7));
		assertEquals(77, header.size());
		assertEquals(List.of("Total Runtime On Ext-BAT Mode", "Total Runtime On Int-BAT Mode", "Fan Status",
				"Battery Dock Count", "AUXOUTVOLT", "AUXOUTCURR", "Ext BATT Voltage (V)"), header.subList(19, 26));
		assertEquals("Int BATT PF Status", header.get(76));
		String[] row = rows.get(8);
		assertEquals("auxOutVolt", row[23]);
		assertEquals("auxOutCurrent", row[24]);
	}

	@Test
	void clientLogKeepsStatusColumnsOnly() throws Exception {
		File file = dayFile("Charger");
		Logparameters readings = named(new Logparameters());
		readings.setBat4Info(true);
		// The client log writes software version "000.06.00" in row 5. Its rows have the header's
		// width, and with battery 4 on they end with b4ErrorHist. Two calls give rows 8 and 9, 10
		// rows in all.
		hidaprocess.writeCsvLogClient(false, readings, false);
		hidaprocess.writeCsvLogClient(false, readings, false);

		List<String[]> rows = rows(file);
		assertEquals(List.of("Software Version:", "000.06.00"), Arrays.asList(rows.get(5)));
		String[] row = rows.get(9);
		assertEquals(rows.get(7).length, row.length);
		assertEquals("dateTime", row[0]);
		assertEquals("b4ErrorHist", row[row.length - 1]);
		assertEquals(10, rows.size());
	}

	@Test
	void chargerLogKeepsBattery4InItsColumnsWhenBattery3IsAbsent() throws Exception {
		File file = dayFile("Charger");
		Logparameters readings = named(new Logparameters());
		readings.setBat4Info(true);
		// Battery 3 is left unset while battery 4 is on. Battery 4's value must still fall under
		// the BATT-4 header, not slide into the empty BATT-3 column.
		assertTrue(hidaprocess.writeCsvLog(false, readings, false));

		List<String[]> rows = rows(file);
		List<String> header = Arrays.asList(rows.get(7));
		String[] row = rows.get(8);
		assertEquals(header.size(), row.length);
		assertEquals("", row[header.indexOf("BATT-3 Voltage (V)")]);
		assertEquals("bat4Vlt", row[header.indexOf("BATT-4 Voltage (V)")]);
	}

	@Test
	void eepromLogWritesDockSummariesAndTheTable() throws Exception {
		File file = new File("csv-test-eeprom.csv");
		file.delete();
		Eeprom_Data_Buffer dock = named(new Eeprom_Data_Buffer());
		Eeprom_Data_Buffer record = named(new Eeprom_Data_Buffer());
		ArrayList<Eeprom_Data_Buffer> docks = new ArrayList<>(List.of(dock, dock));

		// Two docks and two records give the summary blocks in rows 0 to 19, a 40-column table
		// header in row 20, and records in rows 21 and 22, numbered from 1.
		assertTrue(hidaprocess.writeCsvEepromLog(true, file, new ArrayList<>(List.of(record, record)), docks,
				"SN1", "01-02-2026", "1", "3"));

		List<String[]> rows = rows(file);
		// a summary block of 10 rows per dock: the fan row for "1", no wifi row for "3"
		assertEquals(2 * 10 + 3, rows.size());
		assertEquals(List.of("", "Beginning Log for:", "HyenaS2", "", "", "Batt1 Docking Count:", "bat1DoccCounter"),
				Arrays.asList(rows.get(0)));
		assertEquals(List.of("", "Data Type:", "Fault data", "", "", "Total Runtime AC Mode:", "ttlruntimeAcMode"),
				Arrays.asList(rows.get(7)));
		assertEquals(List.of("", "Fan:", "Fan Enabled", "", "", "Total Runtime Battery Mode:", "ttlruntimeBatMode"),
				Arrays.asList(rows.get(8)));
		assertEquals(List.of("", "Software Version:", "T41.01.00"), Arrays.asList(rows.get(9)));
		assertEquals(40, rows.get(20).length);
		String[] second = rows.get(22);
		assertEquals(List.of("2", "date", "sysState"), Arrays.asList(second).subList(0, 3));
		assertEquals("bubVlt", second[19]);
		assertEquals("bat4Soc", second[39]);

		// The second call passes false and the "2", "2" flags on an SV5X device. Its block is read
		// from rows 23 to 33 of the same file and shows Normal data, Fan Disabled and Wifi
		// Disabled, and its software-version row also carries the power-cycle count.
		Hidaprocess.devType = "SV5X";
		hidaprocess.writeCsvEepromLog(false, file, new ArrayList<>(), new ArrayList<>(List.of(dock)), "SN1", "d", "2", "2");
		List<String> block = rows(file).subList(23, 34).stream().map(r -> String.join("|", r)).toList();
		assertTrue(block.contains("|Data Type:|Normal data|||Total Runtime AC Mode:|ttlruntimeAcMode"));
		assertTrue(block.contains("|Fan:|Fan Disabled|||Total Runtime Battery Mode:|ttlruntimeBatMode"));
		assertTrue(block.contains("|Wifi Module:|Wifi Disabled|||Total Runtime BUB Mode:|ttlruntimeBubMode"));
		assertTrue(block.contains("|Software Version:|T41.01.00|||Number of Power Cycles|numofPowerCycles"));
	}

	@Test
	void advancedEepromLogWritesItsBlockAndOneRowPerBuffer() throws Exception {
		File file = new File("csv-test-adv.csv");
		file.delete();
		AdvEeprom_Data_Buffer record = named(new AdvEeprom_Data_Buffer());

		// The static writer outputs three leading rows, a 95-column header in row 3, and one row
		// per buffer equal to that buffer's getArray(). Two buffers give 6 rows.
		assertTrue(Hidaprocess.writeCsvAdvEepromLog(file, List.of(record, record), "SN1", "01-02-2026"));

		List<String[]> rows = rows(file);
		assertEquals(6, rows.size());
		assertEquals(List.of("", "Beginning Log for:", "HyenaS2"), Arrays.asList(rows.get(0)));
		assertEquals(List.of("", "Manufacturing Date:", "01-02-2026", ""), Arrays.asList(rows.get(1)));
		assertEquals(95, rows.get(3).length);
		assertEquals(Arrays.asList(record.getArray()), Arrays.asList(rows.get(5)));
		assertFalse(Arrays.asList(rows.get(4)).contains(null));
	}
}
