/*
 * Reads a log of fixed-size records from a device's memory over HID and appends them to a CSV
 * file. main connects once and asks for a two-byte record count. It then fetches each record as
 * five 32-byte blocks through readEEPROMAdv, which reconnects and sends one read request per
 * block. concateValuePostive, concateValue and getIntValue decode the raw bytes into strings on an
 * AdvEeprom_Data_Buffer, and writeCsvAdvEepromLog writes a preamble, a header row and one row per
 * record. main and readEEPROMAdv share the static hidDevice and hidaprocess fields, so main must
 * set hidaprocess before the first block read.
 */
package Testing;

import Declarations.AdvEeprom_Data_Buffer;
import Declarations.HID_In_Out_Buffer;
import Declarations.PROTOCOL_COMMAND;

import Hida.Hidaprocess;

import Persistance.Sqllitedb.SqliteErroLogging;

import com.codeminders.hidapi.HIDDevice;
import com.csvreader.CsvWriter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

/**
 * All members are static, so the class is used by running main, with no instance created.
 */
public class EepromReader {

	/**
	 * Device handle shared with readEEPROMAdv, which replaces it with a fresh connection before
	 * every block request; main uses the handle from its own connect only for the count request.
	 */
	static HIDDevice hidDevice;
	/**
	 * Set at the start of main; readEEPROMAdv relies on it for reconnecting and for the random
	 * byte in each request, so it must be non-null before any block read.
	 */
	static Hidaprocess hidaprocess;

	/**
	 * Runs the whole read: connect, count request, block reads with address stepping, decoding,
	 * then the CSV write. An exception from connecting, the count request or the block reads
	 * prints a stack trace and ends the run; decoding and the CSV stage each have their own catch.
	 */
	public static void main(String[] args) {
		try {

			hidaprocess = new Hidaprocess();
			hidDevice = hidaprocess.sendConnectCommand(null);
			// Stays 0 unless the count response is accepted; at 0 the record loop runs no times
			// and the CSV gets only its preamble and header.
			int cycleCounter = 0;
			System.out.println("Connected");

			try {

				//this is where the hid will send the command...
				HID_In_Out_Buffer command_Buffer = new HID_In_Out_Buffer(64);

				//Send request Data Cycle Count command
				//start byte

				command_Buffer.uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
				//random number
				command_Buffer.uiBuffer[1] = hidaprocess.getRandomNum();
				//SysId
				command_Buffer.uiBuffer[2] = (byte) 0x80;
				//destination
				command_Buffer.uiBuffer[3] = (byte) 0x7F;


				// address low byte
				command_Buffer.uiBuffer[4] = (byte) 0x00;
				// address middle byte
				command_Buffer.uiBuffer[5] = (byte) 0x20;
				// address high byte
				command_Buffer.uiBuffer[6] = (byte) 0x10;
				// length
				command_Buffer.uiBuffer[7] = (byte) 0x20;

				//Fill rest of bytes with 0
				for (int i = 8; i < 64; i++) {
					// Bytes 8 to 63 are zeroed explicitly, so the request does not depend on how
					// HID_In_Out_Buffer initialises its array.
					command_Buffer.uiBuffer[i] = (byte) (0x00);
				}


				// Filled by the read below; the count is taken from its payload bytes at indices 3
				// and 4.
				HID_In_Out_Buffer response_Buffer = new HID_In_Out_Buffer(64);
				// Declared here but only set later, as payload offsets for decoding each record.
				int msb, lsb;

				// The request asks for 0x20 bytes at address 0x10,0x20,0x00 (high, middle, low);
				// only the first two payload bytes of the reply are used.
				hidDevice.write(command_Buffer.uiBuffer);
				// Unlike readEEPROMAdv, this read passes no timeout argument and does not
				// reconnect first; it uses the handle from the initial connect.
				hidDevice.read(response_Buffer.uiBuffer);
				// Byte 2 of a response is treated as a status: the reply is used only when it is
				// 0, the same test each block loop below repeats.
				if (response_Buffer != null && response_Buffer.uiBuffer != null && response_Buffer.uiBuffer[2] == 0) {
					// The payload starts at byte 3: byte 4 is the high byte and byte 3 the low
					// byte, so bytes 0x05, 0x00 give 5 records. A count of 0xFFFF is read as 0.
					cycleCounter = (int) concateValuePostive(
							response_Buffer.uiBuffer[4],
							response_Buffer.uiBuffer[3], 1);
				}

				System.out.println("cycleCounter =" + cycleCounter);

				// Start address of the first record: high 0x10, middle 0x04, low 0x00. The three
				// bytes persist across records, so record i begins 160 * i bytes further on; for
				// example, record 1 starts at 0x10,0x04,0xA0.
				byte sLb_Value = (byte) 0x00;
				byte sub_Msb_Value = (byte) 0x04;
				byte main_Msb_Value = (byte) 0x10;

				// Records in read order; the CSV rows follow this order because an ArrayList
				// iterates in insertion order.
				Collection<AdvEeprom_Data_Buffer> listAdvEeprom_Data_Buffer = new ArrayList<AdvEeprom_Data_Buffer>();

				// One iteration per record; because the count comes from two bytes and 0xFFFF is
				// read as 0, the loop runs at most 65534 times.
				for (int i = 0; i < cycleCounter; i++) //cycle counter
				{
					AdvEeprom_Data_Buffer data_Buffer;
					HID_In_Out_Buffer buffer_1, buffer_2, buffer_3, buffer_4,
					buffer_5;
					// A new buffer per record, so fields left unset by a decode failure never
					// carry over from the previous record.
					data_Buffer = new AdvEeprom_Data_Buffer();

					// each record spans five 32-byte blocks; every read is retried until it succeeds
					do {
						buffer_1 = readEEPROMAdv(sLb_Value, sub_Msb_Value, main_Msb_Value);
					} while (buffer_1 == null || buffer_1.uiBuffer[2] != 0);
					// Byte addition wraps: 0xE0 + 32 becomes 0x00 through the narrowing cast of
					// compound assignment, and the carry tests below detect exactly that.
					sLb_Value += 32;

					// Example: after eight blocks, or 256 bytes, from 0x10,0x04,0x00 the low byte
					// is back to 0x00 and the middle byte becomes 0x05. The high byte takes a carry
					// only when the middle byte has just wrapped to 0x00.
					if (sLb_Value == 0)
						sub_Msb_Value++;
					if (sLb_Value == 0 && sub_Msb_Value == 0)
						main_Msb_Value++;

					// Second block; the address now points 32 bytes past the first.
					do {

						buffer_2 = readEEPROMAdv(sLb_Value, sub_Msb_Value,
								main_Msb_Value);

					} while (buffer_2 == null || buffer_2.uiBuffer[2] != 0);
					// The same step and carry follow each of the five blocks, so after the fifth
					// the address sits at the start of the next record.
					sLb_Value += 32;

					if (sLb_Value == 0)
						sub_Msb_Value++;
					if (sLb_Value == 0 && sub_Msb_Value == 0)
						main_Msb_Value++;
					do {
						buffer_3 = readEEPROMAdv(sLb_Value, sub_Msb_Value,
								main_Msb_Value);
					} while (buffer_3 == null || buffer_3.uiBuffer[2] != 0);
					sLb_Value += 32;

					if (sLb_Value == 0)
						sub_Msb_Value++;
					if (sLb_Value == 0 && sub_Msb_Value == 0)
						main_Msb_Value++;

					do {
						buffer_4 = readEEPROMAdv(sLb_Value, sub_Msb_Value,
								main_Msb_Value);

					} while (buffer_4 == null || buffer_4.uiBuffer[2] != 0);
					sLb_Value += 32;

					if (sLb_Value == 0)
						sub_Msb_Value++;
					if (sLb_Value == 0 && sub_Msb_Value == 0)
						main_Msb_Value++;

					do {
						buffer_5 = readEEPROMAdv(sLb_Value, sub_Msb_Value,
								main_Msb_Value);

					} while (buffer_5 == null || buffer_5.uiBuffer[2] != 0);
					sLb_Value += 32;

					if (sLb_Value == 0)
						sub_Msb_Value++;
					if (sLb_Value == 0 && sub_Msb_Value == 0)
						main_Msb_Value++;

					// Each response carries its 32 payload bytes at indices 3 to 34, so block byte
					// k is read from uiBuffer[msb + k].
					msb = 3;
					// Used only for the cycle-count high byte at payload offset 1.
					lsb = msb + 1;
					// A throw from any decode or setter skips the remaining fields of this record
					// only; the record is still printed and added.
					try {

						// Two-byte fields are little-endian: the byte at the higher offset is
						// passed first as the high byte. The int cast makes the count print as,
						// say, 300, where the other two-byte fields are concatenated as doubles
						// and print as 300.0.
						data_Buffer.setCycleCount(""
								+ (int) concateValuePostive(
										buffer_1.uiBuffer[lsb],
										buffer_1.uiBuffer[msb], 1));

						// Five single bytes are joined as a-b-c d:e without zero padding, so bytes
						// 0x0C, 0x05, 0x14, 0x09, 0x07 give 12-5-20 9:7; a byte of 0xFF shows as
						// 0.
						data_Buffer.setDate(getIntValue(buffer_1.uiBuffer[msb + 2])
								+ "-" + getIntValue(buffer_1.uiBuffer[msb + 3])
								+ "-" + getIntValue(buffer_1.uiBuffer[msb + 4])
								+ " " + getIntValue(buffer_1.uiBuffer[msb + 5])
								+ ":" + getIntValue(buffer_1.uiBuffer[msb + 6]));
						// Single-byte fields go through getIntValue and appear as 0 to 254, with
						// 0xFF shown as 0.
						data_Buffer.setSysState(""
								+ getIntValue(buffer_1.uiBuffer[msb + 7]));
						data_Buffer.setMaxSysTmp(""
								+ getIntValue(buffer_1.uiBuffer[msb + 8]));
						data_Buffer.setMaxSysMpLoc(""
								+ getIntValue(buffer_1.uiBuffer[msb + 9]));

						data_Buffer.setMinSysMp(""
								+ getIntValue(buffer_1.uiBuffer[msb + 10]));

						data_Buffer.setMinSysMpLoc(""
								+ getIntValue(buffer_1.uiBuffer[msb + 11]));

						// Payload offsets 12 to 17 hold three two-byte values, each decoded with
						// div 1, so no scaling is applied.
						data_Buffer
						.setMaxInPwr(""
								+ concateValuePostive(
										buffer_1.uiBuffer[msb + 13],
										buffer_1.uiBuffer[msb + 12], 1));
						data_Buffer
						.setMaxOutPwr(""
								+ concateValuePostive(
										buffer_1.uiBuffer[msb + 15],
										buffer_1.uiBuffer[msb + 14], 1));

						data_Buffer
						.setAvgOutPwr(""
								+ concateValuePostive(
										buffer_1.uiBuffer[msb + 17],
										buffer_1.uiBuffer[msb + 16], 1));

						// A four-byte value with its least significant byte at offset 18;
						// concateValue reads it as a signed 32-bit number, so 0xFFFFFFFF appears
						// as -1.
						data_Buffer
						.setErrorState(""
								+ concateValue(buffer_1.uiBuffer[msb + 21],
										buffer_1.uiBuffer[msb + 20],
										buffer_1.uiBuffer[msb + 19],
										buffer_1.uiBuffer[msb + 18], 1));

						data_Buffer
						.setSernumBat1(""
								+ concateValuePostive(
										buffer_1.uiBuffer[msb + 23],
										buffer_1.uiBuffer[msb + 22], 1));

						data_Buffer
						.setSernumBat2(""
								+ concateValuePostive(
										buffer_1.uiBuffer[msb + 25],
										buffer_1.uiBuffer[msb + 24], 1));

						data_Buffer
						.setSernumBat3(""
								+ concateValuePostive(
										buffer_1.uiBuffer[msb + 27],
										buffer_1.uiBuffer[msb + 26], 1));

						data_Buffer
						.setSernumBat4(""
								+ concateValuePostive(
										buffer_1.uiBuffer[msb + 29],
										buffer_1.uiBuffer[msb + 28], 1));

						data_Buffer
						.setCyCntBat1(""
								+ concateValuePostive(
										buffer_1.uiBuffer[msb + 31],
										buffer_1.uiBuffer[msb + 30], 1));

						// The second block continues the record: its payload offset 0 follows
						// offset 31 of the first block.
						data_Buffer
						.setCyCntBat2(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 1],
										buffer_2.uiBuffer[msb + 0], 1));

						data_Buffer
						.setCyCntBat3(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 3],
										buffer_2.uiBuffer[msb + 2], 1));

						data_Buffer
						.setCyCntBat4(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 5],
										buffer_2.uiBuffer[msb + 4], 1));

						data_Buffer
						.setMinRemBatCap1(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 7],
										buffer_2.uiBuffer[msb + 6], 1));

						data_Buffer
						.setMinRemBatCap2(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 9],
										buffer_2.uiBuffer[msb + 8], 1));

						data_Buffer
						.setMinRemBatCap3(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 11],
										buffer_2.uiBuffer[msb + 10], 1));

						data_Buffer
						.setMinRemBatCap4(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 13],
										buffer_2.uiBuffer[msb + 12], 1));

						data_Buffer
						.setMaxRemBatCap1(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 15],
										buffer_2.uiBuffer[msb + 14], 1));

						data_Buffer
						.setMaxRemBatCap2(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 17],
										buffer_2.uiBuffer[msb + 16], 1));

						data_Buffer
						.setMaxRemBatCap3(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 19],
										buffer_2.uiBuffer[msb + 18], 1));

						data_Buffer
						.setMaxRemBatCap4(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 21],
										buffer_2.uiBuffer[msb + 20], 1));

						data_Buffer
						.setMinFullBatCap1(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 23],
										buffer_2.uiBuffer[msb + 22], 1));

						data_Buffer
						.setMinFullBatCap2(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 25],
										buffer_2.uiBuffer[msb + 24], 1));

						data_Buffer
						.setMinFullBatCap3(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 27],
										buffer_2.uiBuffer[msb + 26], 1));

						data_Buffer
						.setMinFullBatCap4(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 29],
										buffer_2.uiBuffer[msb + 28], 1));

						data_Buffer
						.setMaxFullBatCap1(""
								+ concateValuePostive(
										buffer_2.uiBuffer[msb + 31],
										buffer_2.uiBuffer[msb + 30], 1));

						// Third block; it starts with the last three two-byte values of the
						// previous group, then moves on to single-byte fields.
						data_Buffer
						.setMaxFullBatCap2(""
								+ concateValuePostive(
										buffer_3.uiBuffer[msb + 1],
										buffer_3.uiBuffer[msb + 0], 1));

						data_Buffer
						.setMaxFullBatCap3(""
								+ concateValuePostive(
										buffer_3.uiBuffer[msb + 3],
										buffer_3.uiBuffer[msb + 2], 1));

						data_Buffer
						.setMaxFullBatCap4(""
								+ concateValuePostive(
										buffer_3.uiBuffer[msb + 5],
										buffer_3.uiBuffer[msb + 4], 1));

						data_Buffer
						.setMinSocBat1(""
								+ getIntValue(buffer_3.uiBuffer[msb + 6]));

						data_Buffer
						.setMinSocBat2(""
								+ getIntValue(buffer_3.uiBuffer[msb + 7]));

						data_Buffer
						.setMinSocBat3(""
								+ getIntValue(buffer_3.uiBuffer[msb + 8]));

						data_Buffer
						.setMinSocBat4(""
								+ getIntValue(buffer_3.uiBuffer[msb + 9]));

						data_Buffer
						.setMaxSocBat1(""
								+ getIntValue(buffer_3.uiBuffer[msb + 10]));

						data_Buffer
						.setMaxSocBat2(""
								+ getIntValue(buffer_3.uiBuffer[msb + 11]));

						data_Buffer
						.setMaxSocBat3(""
								+ getIntValue(buffer_3.uiBuffer[msb + 12]));

						data_Buffer
						.setMaxSocBat4(""
								+ getIntValue(buffer_3.uiBuffer[msb + 13]));

						data_Buffer
						.setBqStatBat1(""
								+ concateValuePostive(
										buffer_3.uiBuffer[msb + 15],
										buffer_3.uiBuffer[msb + 14], 1));

						data_Buffer
						.setBqStatBat2(""
								+ concateValuePostive(
										buffer_3.uiBuffer[msb + 17],
										buffer_3.uiBuffer[msb + 16], 1));

						data_Buffer
						.setBqStatBat3(""
								+ concateValuePostive(
										buffer_3.uiBuffer[msb + 19],
										buffer_3.uiBuffer[msb + 18], 1));

						data_Buffer
						.setBqStatBat4(""
								+ concateValuePostive(
										buffer_3.uiBuffer[msb + 21],
										buffer_3.uiBuffer[msb + 20], 1));

						data_Buffer
						.setMinTmpBat1(""
								+ getIntValue(buffer_3.uiBuffer[msb + 22]));

						data_Buffer
						.setMinTmpBat2(""
								+ getIntValue(buffer_3.uiBuffer[msb + 23]));

						data_Buffer
						.setMinTmpBat3(""
								+ getIntValue(buffer_3.uiBuffer[msb + 24]));

						data_Buffer
						.setMinTmpBat4(""
								+ getIntValue(buffer_3.uiBuffer[msb + 25]));

						data_Buffer
						.setMaxTmpBat1(""
								+ getIntValue(buffer_3.uiBuffer[msb + 26]));

						data_Buffer
						.setMaxTmpBat2(""
								+ getIntValue(buffer_3.uiBuffer[msb + 27]));

						data_Buffer
						.setMaxTmpBat3(""
								+ getIntValue(buffer_3.uiBuffer[msb + 28]));

						data_Buffer
						.setMaxTmpBat4(""
								+ getIntValue(buffer_3.uiBuffer[msb + 29]));

						data_Buffer
						.setMinCurrBat1(""
								+ getIntValue(buffer_3.uiBuffer[msb + 30]));

						data_Buffer
						.setMinCurrBat2(""
								+ getIntValue(buffer_3.uiBuffer[msb + 31]));

						// Fourth block; these single-byte fields continue the per-battery groups
						// begun near the end of the third block.
						data_Buffer
						.setMinCurrBat3(""
								+ getIntValue(buffer_4.uiBuffer[msb + 0]));

						data_Buffer
						.setMinCurrBat4(""
								+ getIntValue(buffer_4.uiBuffer[msb + 1]));

						data_Buffer
						.setMaxCurrBat1(""
								+ getIntValue(buffer_4.uiBuffer[msb + 2]));

						data_Buffer
						.setMaxCurrBat2(""
								+ getIntValue(buffer_4.uiBuffer[msb + 3]));

						data_Buffer
						.setMaxCurrBat3(""
								+ getIntValue(buffer_4.uiBuffer[msb + 4]));

						data_Buffer
						.setMaxCurrBat4(""
								+ getIntValue(buffer_4.uiBuffer[msb + 5]));

						data_Buffer
						.setMinBvltBat1(""
								+ getIntValue(buffer_4.uiBuffer[msb + 6]));

						data_Buffer
						.setMinBvltBat2(""
								+ getIntValue(buffer_4.uiBuffer[msb + 7]));

						data_Buffer
						.setMinBvltBat3(""
								+ getIntValue(buffer_4.uiBuffer[msb + 8]));

						data_Buffer
						.setMinBvltBat4(""
								+ getIntValue(buffer_4.uiBuffer[msb + 9]));

						data_Buffer
						.setMaxBvltBat1(""
								+ getIntValue(buffer_4.uiBuffer[msb + 10]));

						data_Buffer
						.setMaxBvltBat2(""
								+ getIntValue(buffer_4.uiBuffer[msb + 11]));

						data_Buffer
						.setMaxBvltBat3(""
								+ getIntValue(buffer_4.uiBuffer[msb + 12]));

						data_Buffer
						.setMaxBvltBat4(""
								+ getIntValue(buffer_4.uiBuffer[msb + 13]));

						// From offset 14, each battery takes three bytes: a two-byte value at
						// offsets n and n+1, then a one-byte location at n+2. The pattern runs
						// across the block boundary into the fifth block.
						data_Buffer
						.setMinCellVltBat1(""
								+ concateValuePostive(
										buffer_4.uiBuffer[msb + 15],
										buffer_4.uiBuffer[msb + 14], 1));

						data_Buffer
						.setMinCellVltLocBat1(""
								+ getIntValue(buffer_4.uiBuffer[msb + 16]));

						data_Buffer
						.setMinCellVltBat2(""
								+ concateValuePostive(
										buffer_4.uiBuffer[msb + 18],
										buffer_4.uiBuffer[msb + 17], 1));

						data_Buffer
						.setMinCellVltLocBat2(""
								+ getIntValue(buffer_4.uiBuffer[msb + 19]));

						data_Buffer
						.setMinCellVltBat3(""
								+ concateValuePostive(
										buffer_4.uiBuffer[msb + 21],
										buffer_4.uiBuffer[msb + 20], 1));

						data_Buffer
						.setMinCellVltLocBat3(""
								+ getIntValue(buffer_4.uiBuffer[msb + 22]));

						data_Buffer
						.setMinCellVltBat4(""
								+ concateValuePostive(
										buffer_4.uiBuffer[msb + 24],
										buffer_4.uiBuffer[msb + 23], 1));

						data_Buffer
						.setMinCellVltLocBat4(""
								+ getIntValue(buffer_4.uiBuffer[msb + 25]));

						data_Buffer
						.setMaxCellVltBat1(""
								+ concateValuePostive(
										buffer_4.uiBuffer[msb + 27],
										buffer_4.uiBuffer[msb + 26], 1));

						data_Buffer
						.setMaxCellVltLocBat1(""
								+ getIntValue(buffer_4.uiBuffer[msb + 28]));

						data_Buffer
						.setMaxCellVltBat2(""
								+ concateValuePostive(
										buffer_4.uiBuffer[msb + 30],
										buffer_4.uiBuffer[msb + 29], 1));

						data_Buffer
						.setMaxCellVltLocBat2(""
								+ getIntValue(buffer_4.uiBuffer[msb + 31]));

						// Fifth block; offsets 0 to 5 finish the three-byte groups for batteries 3
						// and 4.
						data_Buffer
						.setMaxCellVltBat3(""
								+ concateValuePostive(
										buffer_5.uiBuffer[msb + 1],
										buffer_5.uiBuffer[msb + 0], 1));

						data_Buffer
						.setMaxCellVltLocBat3(""
								+ getIntValue(buffer_5.uiBuffer[msb + 2]));

						data_Buffer
						.setMaxCellVltBat4(""
								+ concateValuePostive(
										buffer_5.uiBuffer[msb + 4],
										buffer_5.uiBuffer[msb + 3], 1));

						data_Buffer
						.setMaxCellVltLocBat4(""
								+ getIntValue(buffer_5.uiBuffer[msb + 5]));

						// Offsets 6 to 21 hold four signed four-byte values, each least
						// significant byte first, followed by four two-byte values at offsets 22
						// to 29; offsets 30 and 31 are not read.
						data_Buffer
						.setOprnStatusBat1(""
								+ concateValue(buffer_5.uiBuffer[msb + 9],
										buffer_5.uiBuffer[msb + 8],
										buffer_5.uiBuffer[msb + 7],
										buffer_5.uiBuffer[msb + 6], 1));

						data_Buffer
						.setOprnStatusBat2(""
								+ concateValue(buffer_5.uiBuffer[msb + 13],
										buffer_5.uiBuffer[msb + 12],
										buffer_5.uiBuffer[msb + 11],
										buffer_5.uiBuffer[msb + 10], 1));

						data_Buffer
						.setOprnStatusBat3(""
								+ concateValue(buffer_5.uiBuffer[msb + 17],
										buffer_5.uiBuffer[msb + 16],
										buffer_5.uiBuffer[msb + 15],
										buffer_5.uiBuffer[msb + 14], 1));

						data_Buffer
						.setOprnStatusBat4(""
								+ concateValue(buffer_5.uiBuffer[msb + 21],
										buffer_5.uiBuffer[msb + 20],
										buffer_5.uiBuffer[msb + 19],
										buffer_5.uiBuffer[msb + 18], 1));

						data_Buffer
						.setErrStatusBat1(""
								+ concateValuePostive(
										buffer_5.uiBuffer[msb + 23],
										buffer_5.uiBuffer[msb + 22], 1));

						data_Buffer
						.setErrStatusBat2(""
								+ concateValuePostive(
										buffer_5.uiBuffer[msb + 25],
										buffer_5.uiBuffer[msb + 24], 1));

						data_Buffer
						.setErrStatusBat3(""
								+ concateValuePostive(
										buffer_5.uiBuffer[msb + 27],
										buffer_5.uiBuffer[msb + 26], 1));

						data_Buffer
						.setErrStatusBat4(""
								+ concateValuePostive(
										buffer_5.uiBuffer[msb + 29],
										buffer_5.uiBuffer[msb + 28], 1));

					} catch (Exception n) {
						// Only the stack trace is printed; the partly filled record is still
						// printed and kept below.
						n.printStackTrace();
					}
					System.out.println(" data_Buffer ="
							+ data_Buffer.toString());
					listAdvEeprom_Data_Buffer.add(data_Buffer);
				}


				// Runs after all records are read, so a failed write does not affect the console
				// output already printed.
				try {
					// The file name is joined to the configured location with a backslash. An
					// existing file is kept and the writer appends to it, so each run adds a new
					// preamble, header and rows after earlier runs.
					File file = new File(PROTOCOL_COMMAND.logFile_Location + "\\EEPROM_Adv.csv");
					if (!file.exists()) {
						file.createNewFile();
					}
					// The last two arguments are literals; the one in the date position is written
					// into the Manufacturing Date row as given.
					boolean success = writeCsvAdvEepromLog(
							file,
							listAdvEeprom_Data_Buffer,
							"srl",
							"date");

					// Prints true when the CSV write completed without an exception.
					System.out.println("RESULT =" + success);
				} catch (Exception n) {
					n.printStackTrace();
				}
			} catch (Exception e) {
				// Reached by exceptions from the count request, or from block reads outside the
				// per-record decode try.
				e.printStackTrace();
			}

		} catch (Exception n) {
			// Reached by exceptions from creating Hidaprocess or from connecting; in that case
			// nothing is read.
			n.printStackTrace();
		}

	}

	//This is to read EEPROM Advance data
	static HID_In_Out_Buffer readEEPROMAdv(byte lsb, byte sub_msb,
			byte main_msb) {
		// Issues one 32-byte read request at the given three-byte address and returns the raw
		// response, or null. main calls it in a retry loop until it gets a non-null response whose
		// byte 2 is 0.
		HID_In_Out_Buffer response_Buffer = null;
		try {

			try {

				// The handle is closed and reopened before every block, and the static field is
				// overwritten with the new handle. A failure here is only printed, and the request
				// below is still sent on whatever handle the field then holds.
				hidaprocess.disconnectDevive(hidDevice);
				hidDevice = hidaprocess.Connect(null);
			} catch (IOException dvcUp) {
				dvcUp.printStackTrace();
			} catch (Exception fn) {
				System.out.println("Exception while closing");
				fn.printStackTrace();
			}

			//this is where the hid will send the command...
			HID_In_Out_Buffer command_Buffer = new HID_In_Out_Buffer(64);

			//Send request for one EEPROM data block
			//start byte

			command_Buffer.uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
			//random number
			command_Buffer.uiBuffer[1] = hidaprocess.getRandomNum();
			//SysId
			command_Buffer.uiBuffer[2] = (byte) 0x80;
			//destination
			command_Buffer.uiBuffer[3] = (byte) 0x7F;

			// address low byte
			command_Buffer.uiBuffer[4] = lsb;
			// address middle byte
			command_Buffer.uiBuffer[5] = sub_msb;
			// address high byte
			command_Buffer.uiBuffer[6] = main_msb;
			// length
			command_Buffer.uiBuffer[7] = (byte) 0x20;

			//Fill rest of bytes with 0
			for (int i = 8; i < 64; i++) {
				command_Buffer.uiBuffer[i] = (byte) (0x00);
			}

			response_Buffer = new HID_In_Out_Buffer(64);


			// The request layout matches the count request in main except for the address bytes
			// passed in.
			hidDevice.write(command_Buffer.uiBuffer);
			// Waits up to 2000 ms for the response report; with none, the caller gets null.
			if (hidDevice.readTimeout(response_Buffer.uiBuffer, 2000) == 0)
				response_Buffer = null;

		} catch (IOException dvcUp) {
			// An I/O failure is also recorded through SqliteErroLogging before null is returned.
			response_Buffer = null;
			SqliteErroLogging.processErrorLog(dvcUp);
			dvcUp.printStackTrace();
		} catch (Exception fn) {
			// Any other exception also yields null, so the caller's loop retries the same address.
			response_Buffer = null;
			System.out.println("Exception while closing");
			fn.printStackTrace();
		}
		// Null is returned when no response was read or any exception occurred; otherwise the
		// caller decides by checking byte 2.
		return response_Buffer;
	}

	//This is to write eeprom advance data to csv file
	static boolean writeCsvAdvEepromLog(File outputFile,
			Collection<AdvEeprom_Data_Buffer> listAdvEeprom_Data_Buffer, String srlNum,
			String manfDate) {
		// Writes three preamble rows, one header row and one row per record to the end of
		// outputFile; returns false if any exception occurs and true otherwise.
		boolean success = true;
		try {

			// The second FileWriter argument, true, opens the file in append mode; fields are
			// separated by commas.
			CsvWriter csvOutput = new CsvWriter(new FileWriter(outputFile,
					true), ',');
			// Each preamble row starts with a single-space field, so its label lands in the second
			// column.
			csvOutput.write(" ");
			csvOutput.write("Beginning Log for: ");
			csvOutput.write(PROTOCOL_COMMAND.logApp);
			csvOutput.endRecord();
			csvOutput.write(" ");
			csvOutput.write("Manufacturing Date:");
			csvOutput.write(manfDate);
			csvOutput.write(" ");
			csvOutput.endRecord();
			csvOutput.write(" ");
			csvOutput.write("Start Date Time #:");
			// The current local time, formatted day-month-year with a 24-hour clock.
			csvOutput.write(new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
			.format(new Date()));
			csvOutput.endRecord();

			// HEADER
			csvOutput.write("#");
			// Header columns must stay in the same order as the per-record writes below, since
			// nothing else links a value to its heading; the leading # column holds the cycle
			// count.
			csvOutput.write("Date Time ");
			csvOutput.write("System State");
			csvOutput.write("MAX SYS TMP");
			csvOutput.write("MAX SYSTMP LOC");
			csvOutput.write("MIN SYSTMP");
			csvOutput.write("MIN SYSTMP LOC");
			csvOutput.write("MAX IN POWR");
			csvOutput.write("MAX OUT POWR");
			csvOutput.write("AVG OUT POWR");
			csvOutput.write("Error State");
			csvOutput.write("Ser Num Bat1");
			csvOutput.write("Ser Num Bat2");
			csvOutput.write("Ser Num Bat3");
			csvOutput.write("Ser Num Bat4");
			csvOutput.write("Cyc Cnt Bat1");
			csvOutput.write("Cyc Cnt Bat2");
			csvOutput.write("Cyc Cnt Bat3");
			csvOutput.write("Cyc Cnt Bat4");
			csvOutput.write("Min Rem Cap Bat1");
			csvOutput.write("Min Rem Cap Bat2");
			csvOutput.write("Min Rem Cap Bat3");
			csvOutput.write("Min Rem Cap Bat4");
			csvOutput.write("Max Rem Cap Bat1");
			csvOutput.write("Max Rem Cap Bat2");
			csvOutput.write("Max Rem Cap Bat3");
			csvOutput.write("Max Rem Cap Bat4");
			csvOutput.write("Min Full Cap Bat1");
			csvOutput.write("Min Full Cap Bat2");
			csvOutput.write("Min Full Cap Bat3");
			csvOutput.write("Min Full Cap Bat4");
			csvOutput.write("Max Full Cap Bat1");
			csvOutput.write("Max Full Cap Bat2");
			csvOutput.write("Max Full Cap Bat3");
			csvOutput.write("Max Full Cap Bat4");
			csvOutput.write("Min Soc Bat1");
			csvOutput.write("Min Soc Bat2");
			csvOutput.write("Min Soc Bat3");
			csvOutput.write("Min Soc Bat4");
			csvOutput.write("Max Soc Bat1");
			csvOutput.write("Max Soc Bat2");
			csvOutput.write("Max Soc Bat3");
			csvOutput.write("Max Soc Bat4");
			csvOutput.write("BQ Status Bat1");
			csvOutput.write("BQ Status Bat2");
			csvOutput.write("BQ Status Bat3");
			csvOutput.write("BQ Status Bat4");
			csvOutput.write("Min Tmp Bat1");
			csvOutput.write("Min Tmp Bat2");
			csvOutput.write("Min Tmp Bat3");
			csvOutput.write("Min Tmp Bat4");
			csvOutput.write("Max Tmp Bat1");
			csvOutput.write("Max Tmp Bat2");
			csvOutput.write("Max Tmp Bat3");
			csvOutput.write("Max Tmp Bat4");
			csvOutput.write("Min Curr Bat1");
			csvOutput.write("Min Curr Bat2");
			csvOutput.write("Min Curr Bat3");
			csvOutput.write("Min Curr Bat4");
			csvOutput.write("Max Curr Bat1");
			csvOutput.write("Max Curr Bat2");
			csvOutput.write("Max Curr Bat3");
			csvOutput.write("Max Curr Bat4");
			csvOutput.write("Min BVlt Bat1");
			csvOutput.write("Min BVlt Bat2");
			csvOutput.write("Min BVlt Bat3");
			csvOutput.write("Min BVlt Bat4");
			csvOutput.write("Max BVlt Bat1");
			csvOutput.write("Max BVlt Bat2");
			csvOutput.write("Max BVlt Bat3");
			csvOutput.write("Max BVlt Bat4");
			csvOutput.write("Min Cell Volt Bat1");
			csvOutput.write("Min Cell Volt Loc Bat1");
			csvOutput.write("Min Cell Volt Bat2");
			csvOutput.write("Min Cell Volt Loc Bat2");
			csvOutput.write("Min Cell Volt Bat3");
			csvOutput.write("Min Cell Volt Loc Bat3");
			csvOutput.write("Min Cell Volt Bat4");
			csvOutput.write("Min Cell Volt Loc Bat4");
			csvOutput.write("Max Cell Volt Bat1");
			csvOutput.write("MaX Cell Volt Loc Bat1");
			csvOutput.write("Max Cell Volt Bat2");
			csvOutput.write("MaX Cell Volt Loc Bat2");
			csvOutput.write("Max Cell Volt Bat3");
			csvOutput.write("MaX Cell Volt Loc Bat3");
			csvOutput.write("Max Cell Volt Bat4");
			csvOutput.write("MaX Cell Volt Loc Bat4");
			csvOutput.write("Operation Status Bat1");
			csvOutput.write("Operation Status Bat2");
			csvOutput.write("Operation Status Bat3");
			csvOutput.write("Operation Status Bat4");
			csvOutput.write("Error Sts Bat1");
			csvOutput.write("Error Sts Bat2");
			csvOutput.write("Error Sts Bat3");
			csvOutput.write("Error Sts Bat4");
			csvOutput.endRecord();

			// An empty collection writes no data rows, leaving only the preamble and header.
			for (AdvEeprom_Data_Buffer dataBuffer : listAdvEeprom_Data_Buffer) {

				// Fields are written as stored on the record; in main they are strings built by
				// the decode steps.
				csvOutput.write(dataBuffer.cycleCount);
				csvOutput.write(dataBuffer.date);
				csvOutput.write(dataBuffer.sysState);
				csvOutput.write(dataBuffer.maxSysTmp);
				csvOutput.write(dataBuffer.maxSysMpLoc);
				csvOutput.write(dataBuffer.minSysMp);
				csvOutput.write(dataBuffer.minSysMpLoc);
				csvOutput.write(dataBuffer.maxInPwr);
				csvOutput.write(dataBuffer.maxOutPwr);
				csvOutput.write(dataBuffer.avgOutPwr);

				csvOutput.write(dataBuffer.errorState);
				csvOutput.write(dataBuffer.sernumBat1);
				csvOutput.write(dataBuffer.sernumBat2);
				csvOutput.write(dataBuffer.sernumBat3);
				csvOutput.write(dataBuffer.sernumBat4);

				csvOutput.write(dataBuffer.cyCntBat1);
				csvOutput.write(dataBuffer.cyCntBat2);
				csvOutput.write(dataBuffer.cyCntBat3);
				csvOutput.write(dataBuffer.cyCntBat4);

				csvOutput.write(dataBuffer.minRemBatCap1);
				csvOutput.write(dataBuffer.minRemBatCap2);
				csvOutput.write(dataBuffer.minRemBatCap3);
				csvOutput.write(dataBuffer.minRemBatCap4);

				csvOutput.write(dataBuffer.maxRemBatCap1);
				csvOutput.write(dataBuffer.maxRemBatCap2);
				csvOutput.write(dataBuffer.maxRemBatCap3);
				csvOutput.write(dataBuffer.maxRemBatCap4);

				csvOutput.write(dataBuffer.minFullBatCap1);
				csvOutput.write(dataBuffer.minFullBatCap2);
				csvOutput.write(dataBuffer.minFullBatCap3);
				csvOutput.write(dataBuffer.minFullBatCap4);

				csvOutput.write(dataBuffer.maxFullBatCap1);
				csvOutput.write(dataBuffer.maxFullBatCap2);
				csvOutput.write(dataBuffer.maxFullBatCap3);
				csvOutput.write(dataBuffer.maxFullBatCap4);

				csvOutput.write(dataBuffer.minSocBat1);
				csvOutput.write(dataBuffer.minSocBat2);
				csvOutput.write(dataBuffer.minSocBat3);
				csvOutput.write(dataBuffer.minSocBat4);

				csvOutput.write(dataBuffer.maxSocBat1);
				csvOutput.write(dataBuffer.maxSocBat2);
				csvOutput.write(dataBuffer.maxSocBat3);
				csvOutput.write(dataBuffer.maxSocBat4);

				csvOutput.write(dataBuffer.bqStatBat1);
				csvOutput.write(dataBuffer.bqStatBat2);
				csvOutput.write(dataBuffer.bqStatBat3);
				csvOutput.write(dataBuffer.bqStatBat4);

				csvOutput.write(dataBuffer.minTmpBat1);
				csvOutput.write(dataBuffer.minTmpBat2);
				csvOutput.write(dataBuffer.minTmpBat3);
				csvOutput.write(dataBuffer.minTmpBat4);

				csvOutput.write(dataBuffer.maxTmpBat1);
				csvOutput.write(dataBuffer.maxTmpBat2);
				csvOutput.write(dataBuffer.maxTmpBat3);
				csvOutput.write(dataBuffer.maxTmpBat4);

				csvOutput.write(dataBuffer.minCurrBat1);
				csvOutput.write(dataBuffer.minCurrBat2);
				csvOutput.write(dataBuffer.minCurrBat3);
				csvOutput.write(dataBuffer.minCurrBat4);

				csvOutput.write(dataBuffer.maxCurrBat1);
				csvOutput.write(dataBuffer.maxCurrBat2);
				csvOutput.write(dataBuffer.maxCurrBat3);
				csvOutput.write(dataBuffer.maxCurrBat4);

				csvOutput.write(dataBuffer.minBvltBat1);
				csvOutput.write(dataBuffer.minBvltBat2);
				csvOutput.write(dataBuffer.minBvltBat3);
				csvOutput.write(dataBuffer.minBvltBat4);

				csvOutput.write(dataBuffer.maxBvltBat1);
				csvOutput.write(dataBuffer.maxBvltBat2);
				csvOutput.write(dataBuffer.maxBvltBat3);
				csvOutput.write(dataBuffer.maxBvltBat4);

				csvOutput.write(dataBuffer.minCellVltBat1);
				csvOutput.write(dataBuffer.minCellVltLocBat1);
				csvOutput.write(dataBuffer.minCellVltBat2);
				csvOutput.write(dataBuffer.minCellVltLocBat2);
				csvOutput.write(dataBuffer.minCellVltBat3);
				csvOutput.write(dataBuffer.minCellVltLocBat3);
				csvOutput.write(dataBuffer.minCellVltBat4);
				csvOutput.write(dataBuffer.minCellVltLocBat4);

				csvOutput.write(dataBuffer.maxCellVltBat1);
				csvOutput.write(dataBuffer.maxCellVltLocBat1);
				csvOutput.write(dataBuffer.maxCellVltBat2);
				csvOutput.write(dataBuffer.maxCellVltLocBat2);
				csvOutput.write(dataBuffer.maxCellVltBat3);
				csvOutput.write(dataBuffer.maxCellVltLocBat3);
				csvOutput.write(dataBuffer.maxCellVltBat4);
				csvOutput.write(dataBuffer.maxCellVltLocBat4);

				csvOutput.write(dataBuffer.oprnStatusBat1);
				csvOutput.write(dataBuffer.oprnStatusBat2);
				csvOutput.write(dataBuffer.oprnStatusBat3);
				csvOutput.write(dataBuffer.oprnStatusBat4);

				csvOutput.write(dataBuffer.errStatusBat1);
				csvOutput.write(dataBuffer.errStatusBat2);
				csvOutput.write(dataBuffer.errStatusBat3);
				csvOutput.write(dataBuffer.errStatusBat4);


				csvOutput.endRecord();
			}
			// Closing the writer flushes the buffered rows to the file.
			csvOutput.close();
			return success;
		} catch (Exception j) {
			// Any exception, including a failure to open the file, is reported as false.
			success = false;
			System.out.println("Exception while saving EEPROM data");
			j.printStackTrace();
		}





		return success;
	}


	//combine a high and a low byte into an unsigned value divided by div (0xFFFF counts as 0)
	static double concateValuePostive(byte val1, byte val2, int div) {

		// Turns two raw bytes into an unsigned 16-bit number, with val1 as the high byte, by
		// building a four-digit hex string and parsing it. For example, val1 0x01 and val2 0x2C
		// give 012c, which parses to 300; divided by div 1, that is 300.0.
		double value = 0;
		String val = "";
		int ivalue = 0;
		try {
			boolean negativeFlag = false;

			// Java bytes are signed, so adding 256 maps -128..-1 back to 128..255; for example,
			// (byte)0xFF becomes 255.
			int v1 = val1;
			if (v1 < 0) {
				v1 = v1 + 256;
				negativeFlag = true;
			}

			String hs1 = Integer.toHexString(v1);

			// Pads to two digits; for the high byte this changes only the string, not the parsed
			// value.
			if (v1 < 16) {
				hs1 = "0" + hs1;
			}

			int v2 = val2;
			if (v2 < 0) {
				v2 = v2 + 256;
			}

			String hs2 = Integer.toHexString(v2);

			// Here the padding matters: 0x01, 0x05 must give 0105, which is 261, rather than 015,
			// which would parse as 21.
			if (v2 < 16) {
				hs2 = "0" + hs2;
			}

			val = hs1 + hs2;
			// Parsing four hex digits yields 0 to 65535, so the result is never negative.
			ivalue = Integer.parseInt(val.trim(), 16);
			if (ivalue == 0xFFFF)
				ivalue = 0;
			// Zero, or a div of 0, gives 0 without dividing, so a zero div never produces
			// infinity.
			if (ivalue == 0 || div == 0)
				value = 0;
			else
				value = (double) ivalue / div;

			// Rounded to five places; with div 1 the value is already whole, so rounding leaves it
			// unchanged.
			value = round(value, 5);

		} catch (Exception o) {
			// On failure the value computed so far is returned, which is 0 if the failure came
			// before the division.
			o.printStackTrace();
			SqliteErroLogging.processErrorLog(o);
		}
		return value;
	}

	//Rounds the value to the given number of decimal places
	public static Double round(Double value, int decimalPlace) {
		// power_of_ten becomes 10^decimalPlace and fudge_factor becomes 0.05 / 10^decimalPlace,
		// which is half a unit in the place after the last kept digit; it is added before
		// Math.round. With 5 places, 300.0 becomes 300.0000005, times 100000 is 30000000.05, which
		// rounds to 30000000 and divides back to 300.0.
		double power_of_ten = 1;
		double fudge_factor = 0.05;
		// A decimalPlace of 0 or less skips the loop, giving whole-number rounding with a nudge of
		// 0.05.
		while (decimalPlace-- > 0) {
			power_of_ten *= 10.0;
			fudge_factor /= 10.0;
		}
		// Math.round on a double returns a long, which is then divided as a double; value must be
		// non-null because it is unboxed here.
		return Math.round((value + fudge_factor) * power_of_ten)
				/ power_of_ten;

	}

	//convert the byte value to Decimal (0xFF counts as 0)
	static int getIntValue(byte val1) {

		// Maps a signed byte to 0..254 through a hex round trip: (byte)0xFE is -2, plus 256 is
		// 254, which is fe, parsed back to 254.
		int result = 0;
		try {

			int v1 = val1;

			if (v1 < 0) {

				v1 = v1 + 256;
			}

			String hs1 = Integer.toHexString(v1);

			if (v1 < 16) {

				hs1 = "0" + hs1;
			}
			result = Integer.parseInt(hs1.trim(), 16);
			// 0xFF is read as 0, the single-byte counterpart of the 0xFFFF rule in
			// concateValuePostive.
			if (result == 255)
				result = 0;

		} catch (Exception o) {
			// On failure result keeps its initial value of 0.
			SqliteErroLogging.processErrorLog(o);
			o.printStackTrace();
		}
		return result;
	}

	//to concatinate four value in long
	static long concateValue(byte val1, byte val2, byte val3, byte val4,
			int div) {

		// Builds an eight-digit hex string from four bytes, with val1 most significant, and
		// converts it through getDecimal. For example, 0x00, 0x00, 0x01, 0x00 gives 00000100,
		// which is 256.
		long value = 0;
		String val = "";
		long ivalue = 0;
		try {
			// Set from val1 alone, because that byte holds the sign bit of the 32-bit value.
			boolean negativeFlag = false;

			int v1 = val1;
			if (v1 < 0) {
				v1 = v1 + 256;
				negativeFlag = true;
			}

			String hs1 = Integer.toHexString(v1);

			if (v1 < 16) {
				hs1 = "0" + hs1;
			}

			int v2 = val2;
			if (v2 < 0) {
				v2 = v2 + 256;
			}

			String hs2 = Integer.toHexString(v2);

			if (v2 < 16) {
				hs2 = "0" + hs2;
			}
			int v3 = val3;
			if (v3 < 0) {
				v3 = v3 + 256;
			}

			String hs3 = Integer.toHexString(v3);

			if (v3 < 16) {
				hs3 = "0" + hs3;
			}

			int v4 = val4;
			if (v4 < 0) {
				v4 = v4 + 256;
			}

			String hs4 = Integer.toHexString(v4);

			if (v4 < 16) {
				hs4 = "0" + hs4;
			}
			val = hs1 + hs2 + hs3 + hs4;
			// getDecimal's double is exact for eight hex digits, since the largest, 0xFFFFFFFF, is
			// far below 2^53, so the cast to long loses nothing.
			ivalue = (long) getDecimal(val);
			// A set top bit in val1 subtracts 4294967296, which is 2^32. 0xFFFFFFFF therefore
			// becomes -1, and 0x80000000 becomes -2147483648.
			if (negativeFlag)
				ivalue -= 4294967296L;
			// div is an int and ivalue a long, so the division truncates toward zero; with div 1
			// the value passes through unchanged.
			if (ivalue == 0 || div == 0)
				value = 0;
			else
				value = ivalue / div;

		} catch (Exception o) {
			// On failure the method returns 0, because value is assigned only at the end of the
			// try.
			o.printStackTrace();
		}
		return value;
	}

	//This is is used to get the decimal value
	public static double getDecimal(String hex) {
		// Applies Horner's rule over the string: each hex digit multiplies the running total by 16
		// and adds the digit's index in digits, so 0100 steps through 0, 1, 16 and 256. An empty
		// string returns 0.
		String digits = "0123456789ABCDEF";
		// Upper-casing lets the lowercase output of Integer.toHexString match the digit table.
		hex = hex.toUpperCase();
		double val = 0;
		for (int i = 0; i < hex.length(); i++) {
			char c = hex.charAt(i);
			int d = digits.indexOf(c);
			val = (16 * val + d);
		}
		return val;
	}
}
