/*
 * Exercises an EEPROM over HID reports. main connects through Hidaprocess, writes a 64-character
 * test string starting at address bytes 32, 0, 0 in 8-byte chunks, then reads a block back twenty
 * times and disconnects. All methods share the static hidDevice, and readEEPROM replaces it by
 * disconnecting and reconnecting before each read. Writes use command bytes 0x81 0x7E and reads
 * use 0x80 0x7F in the same 64-byte layout: report type, a random byte from Hidaprocess, the two
 * command bytes, three address bytes, a length byte, then data from index 8.
 */
package Testing;

import Declarations.HID_In_Out_Buffer;
import Declarations.PROTOCOL_COMMAND;

import Hida.Hidaprocess;

import Persistance.Sqllitedb.SqliteErroLogging;

import com.codeminders.hidapi.HIDDevice;

import java.io.IOException;

public class ReadWriteTest {
	static HIDDevice hidDevice;

	static Hidaprocess hidaprocess ;

	public static void main(String[] args) {
		try {

			hidaprocess = new Hidaprocess();

			hidDevice = hidaprocess.sendConnectCommand(null);
			System.out.println("Connected");

			byte lsb = 32;
			byte msb1 = 0;
			byte msb2 = 0;

			String test = "abcdefghijk1234567890aaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaaa";
			System.out.println("STARTED WRITING");
			try {
				// The total write count equals the message length, 64, so with chunks of 8 there
				// are eight real chunks and no padding entries.
				writetoEEPROM(test, lsb, msb1, msb2, (byte) 8, test.length());
				System.out.println(" code for writing wifi password ENDED");
			} catch (Exception ex) {
				SqliteErroLogging.processErrorLog(ex);
				System.out.println("Exception while closing");
				ex.printStackTrace();
			}
			for (int j = 0; j <20; j++) {
					// Each read targets address bytes 64, 1, 0; the label string is used only in
					// the printed result.
					readEEPROM((byte)64, (byte) 1, msb2, ("wifi ssid"));
					System.out.println();
				}
			
			hidaprocess.disconnectDevive(hidDevice);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	static boolean readEEPROM(byte lsb, byte msb1, byte msb2,String val) {
		try {
			try {
				// Reconnecting before every read replaces the shared hidDevice; an exception here
				// is only printed, and the read goes on with whatever device is then held.
				hidaprocess.disconnectDevive(hidDevice);
				hidDevice = hidaprocess.Connect(null);
			} 
			catch (IOException dvcUp) {
				dvcUp.printStackTrace();
			} catch (Exception ex) {
				System.out.println("Exception while closing");
				ex.printStackTrace();
			}
			
			
			for (int j = 0; j <1; j++) {

				HID_In_Out_Buffer command_Buffer = new HID_In_Out_Buffer(64);
				command_Buffer.uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
				command_Buffer.uiBuffer[1] = hidaprocess.getRandomNum();
				command_Buffer.uiBuffer[2] = (byte) 0x80;
				command_Buffer.uiBuffer[3] = (byte) 0x7f;
				command_Buffer.uiBuffer[4] = lsb;
				command_Buffer.uiBuffer[5] = msb1;
				command_Buffer.uiBuffer[6] = msb2;
				// Byte 7 asks for 32 bytes, while the loop below prints and collects the whole
				// 64-byte response from index 3.
				command_Buffer.uiBuffer[7] = (byte) 32;

				for (int i = 8; i < 64; i++) {
					command_Buffer.uiBuffer[i] = (byte) 0;
				}
				HID_In_Out_Buffer response_Buffer = new HID_In_Out_Buffer(64);
					// The write and read go straight to the HIDDevice here, unlike writes, which
					// go through Hidaprocess.sendCommand; read fills the response buffer in place.
					hidDevice.write(command_Buffer.uiBuffer);
					hidDevice.read(response_Buffer.uiBuffer);


				String wifipwd = "";
				// Data starts at response index 3. Each byte is cast to a char; the trim below
				// drops the padding at the ends.
				for (int i = 3; i < response_Buffer.uiBuffer.length; i++) {
					System.out.println("wifipwd [" + (i + 64) + " ] =" + response_Buffer.uiBuffer[i] + ", ="
							+ (char) response_Buffer.uiBuffer[i]);
					String temp = String.valueOf((char) response_Buffer.uiBuffer[i]);
					if (temp != null && !temp.equals("")) {
						wifipwd = wifipwd + temp;
					}
				}
				wifipwd = wifipwd.trim();
				System.err.println(val+" : FINAL wifipwd =" + wifipwd + ", lenght =" + wifipwd.length());
			}
			// Returns true once the block was read, false after a caught exception.
			return true;
		}
		catch (IOException dvcUp) {
			SqliteErroLogging.processErrorLog(dvcUp);
			dvcUp.printStackTrace();
		} 
		
		catch (Exception ex) {
			System.out.println("Exception while closing");
			ex.printStackTrace();
		}
		return false;
	}
	
	
	
	/**
	 * Splits the message into chunks of writeByteCount characters and pads to ceil(totalWriteCount
	 * / writeByteCount) entries. Example: 20 chars, chunk 8, total 32 gives chunks of 8, 8 and 4
	 * plus one padding entry. A null or empty message returns false without writing.
	 */
	static boolean writetoEEPROM(String msgtoEEPROM, byte lsb, byte msb1, byte msb2,
			byte writeByteCount, int totalWriteCount) {
		boolean status = false;
		try {
			System.out.println(msgtoEEPROM);
			// countr serves both as the printed chunk number and as the success counter checked at
			// the end.
			int countr = 1;
			
			int div = 1;
			int divTotal = 1;
			if (msgtoEEPROM != null && msgtoEEPROM.length() > 0) {
				int len = msgtoEEPROM.length();

				if (len > writeByteCount) {
					// div is the number of real chunks: 64 characters in chunks of 8 give 8, and a
					// message no longer than one chunk keeps 1.
					div = (int) Math.ceil((double) len / writeByteCount);
				}

				if (totalWriteCount > writeByteCount) {
					divTotal = (int) Math.ceil((double) totalWriteCount / writeByteCount);
				}

				// The array is sized by divTotal, so div must not exceed it; that holds when
				// totalWriteCount is at least the message length.
				String[] dataArray = new String[divTotal];
				System.out.println("len =" + len + ", div =" + div);
				int start = 0;
				int end = writeByteCount;

				if (len < end) {
					end = len;
				}

				// Each pass takes start to end and then moves the window by writeByteCount,
				// clamping end to the length so the last chunk may be short: 20 characters give
				// 0-8, 8-16 and 16-20.
				for (int i = 0; i < div; i++) {
					dataArray[i] = msgtoEEPROM.substring(start, end);
					start = end;
					end = end + writeByteCount;
					if (len < end) {
						end = len;
					}
				}

				// Padding entries fill the slots from div up to divTotal, so every slot gets a
				// write and the address keeps advancing.
				for (int i = div; i < divTotal; i++) {
					String buf = "";
					for (int j = 0; j < writeByteCount; j++) {

						buf = buf + "";
					}
					dataArray[i] = buf;
				}

				for (String msgtoWrite : dataArray) {

					System.out.println(countr + " msgtoWrite =" + msgtoWrite);
					// Connects only when no device is held at this point.
					if (hidDevice == null) {
						hidDevice = hidaprocess.sendConnectCommand(null);
					}
					try {

						HID_In_Out_Buffer command_Buffer = new HID_In_Out_Buffer(64);
						command_Buffer.uiBuffer[0] = PROTOCOL_COMMAND.HID_REQ_OUT_REPORT_16B;
						command_Buffer.uiBuffer[1] = hidaprocess.getRandomNum();
						command_Buffer.uiBuffer[2] = (byte) 0x81;
						command_Buffer.uiBuffer[3] = (byte) 0x7E;
						command_Buffer.uiBuffer[4] = lsb; // txeepromadress
						command_Buffer.uiBuffer[5] = msb1;
						command_Buffer.uiBuffer[6] = msb2;
						// Byte 7 is fixed at 8 whatever writeByteCount is.
						command_Buffer.uiBuffer[7] = (byte) 8;

						for (int k = 8; k < 64; k++) {
							command_Buffer.uiBuffer[k] = (byte) 0;
						}
						// getBytes uses the platform charset, and the bytes fill from index 8, so
						// a chunk must encode to at most 56 bytes to fit the 64-byte report.
						byte[] bytAray = msgtoWrite.getBytes();
						for (int k = 0; k < bytAray.length; k++) {
							command_Buffer.uiBuffer[8 + k] = bytAray[k];
						}

						for (int k = 0; k < command_Buffer.uiBuffer.length; k++) {
							System.err.println("command_Buffer[" + k + "] =" + command_Buffer.uiBuffer[k] + " : "
									+ (char) command_Buffer.uiBuffer[k]);
						}
						HID_In_Out_Buffer response_Buffer = hidaprocess.sendCommand(hidDevice, command_Buffer);
						if (response_Buffer != null && response_Buffer.uiBuffer != null) {
							// A response byte 2 of zero counts as success. countr starts at 1 and
							// rises once per success, so it ends at divTotal + 1 when every chunk,
							// padding included, was written.
							if (response_Buffer.uiBuffer[2] == 0) {
								System.out.println("WRITE SUCCESFULL");
								countr++;

							} else {
								System.out.println("WRITE FAILED");
							}
						} else {
							System.out.println(" Write failed");
						}

					}

					catch (Exception e) {

						e.printStackTrace();
						// Any exception while sending ends the whole write with false and skips
						// the remaining chunks.
						return false;
					}
					// Advances the address by one chunk with byte wraparound. The carry into msb1
					// happens whenever lsb wraps: 0xF8 + 8 and 0xFC + 8 both carry.
					lsb = (byte) (lsb + writeByteCount);
					if ((lsb & 0xFF) < writeByteCount) {
						msb1 = (byte) (msb1 + 1);
						if (msb1 == 0) {
							msb2 = (byte) (msb2 + 1);
						}
					}
				}
				if (countr == divTotal + 1)
					status = true;

				return status;
			}

		}

		catch (Exception e1) {
			e1.printStackTrace();
			status = false;

		}
		return status;
	}

}
