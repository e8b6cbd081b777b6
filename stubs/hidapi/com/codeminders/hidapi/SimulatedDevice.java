/*
 * Device stand-in (stubs/hidapi): the simulated device itself. Its identity, connect reply and
 * EEPROM come from a text data file, one "key value" per line ('#' starts a comment):
 *   vendor 1155                vendor id
 *   product HyenaS2            product string
 *   serial 0001                serial number string
 *   firmware, hardware, firmware-sub, hardware-sub   version strings (9, 4, 9, 4 characters)
 *   system 1                   system type, 1 cart, 2 charger
 *   connect 0                  status (hex) of a connect with the right keys
 *   eeprom 000140 <hex>        bytes stored from that EEPROM address
 *   text 000140 <text>         text stored from that EEPROM address
 *   reply 50 <hex>             data bytes of the reply to that command
 * Frames are 64 bytes: byte 1 sync counter, byte 2 command, byte 3 its complement. A reply
 * echoes the sync counter at byte 1 and has the status at byte 2 (0 = OK).
 */
package com.codeminders.hidapi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.Map;

class SimulatedDevice {
    static final String PATH = "sim-hid-0";

    int vendor;
    String product, serial;
    private String firmware = "", hardware = "", firmwareSub = "", hardwareSub = "";
    private int system, connectStatus;
    private final byte[] eeprom = new byte[(1 << 24) + 64];
    private final Map<Integer, byte[]> replies = new HashMap<>();

    SimulatedDevice(String dataFile) throws IOException {
        for (String line : Files.readAllLines(Paths.get(dataFile))) {
            String[] kv = line.trim().split("\\s+", 2);
            if (kv.length < 2 || kv[0].startsWith("#")) {
                continue;
            }
            String[] at = kv[1].split("\\s+", 2);
            switch (kv[0]) {
                case "vendor": vendor = Integer.parseInt(kv[1]); break;
                case "product": product = kv[1]; break;
                case "serial": serial = kv[1]; break;
                case "firmware": firmware = kv[1]; break;
                case "hardware": hardware = kv[1]; break;
                case "firmware-sub": firmwareSub = kv[1]; break;
                case "hardware-sub": hardwareSub = kv[1]; break;
                case "system": system = Integer.parseInt(kv[1]); break;
                case "connect": connectStatus = Integer.parseInt(kv[1], 16); break;
                case "reply": replies.put(Integer.parseInt(at[0], 16), HexFormat.of().parseHex(at[1].replace(" ", ""))); break;
                case "eeprom": case "text":
                    byte[] data = kv[0].equals("text") ? at[1].getBytes(StandardCharsets.US_ASCII)
                            : HexFormat.of().parseHex(at[1].replace(" ", ""));
                    System.arraycopy(data, 0, eeprom, Integer.parseInt(at[0], 16), data.length);
                    break;
                default: throw new IOException("unknown key in " + dataFile + ": " + kv[0]);
            }
        }
    }

    /** The device's reply to one frame. */
    synchronized byte[] answer(byte[] frame) {
        byte[] reply = new byte[64];
        reply[1] = frame[1];
        int address = (frame[4] & 0xFF) | (frame[5] & 0xFF) << 8 | (frame[6] & 0xFF) << 16;
        int length = frame[7] & 0xFF;
        if (frame[3] != (byte) ~frame[2]) {
            reply[2] = (byte) 0xF0;
        } else if (frame[2] == 0x10) {
            // connect: keys 0xA5 0x5A at bytes 4-5
            if (frame[4] != (byte) 0xA5 || frame[5] != 0x5A) {
                reply[2] = (byte) 0xF1;
            } else {
                reply[2] = (byte) connectStatus;
                put(reply, 3, firmware, 9);
                put(reply, 12, hardware, 4);
                put(reply, 16, firmwareSub, 9);
                put(reply, 25, hardwareSub, 4);
                reply[29] = (byte) system;
            }
        } else if (frame[2] == (byte) 0x80) {
            System.arraycopy(eeprom, address, reply, 3, Math.min(length, 61));
        } else if (frame[2] == (byte) 0x81) {
            System.arraycopy(frame, 8, eeprom, address, Math.min(length, 56));
        } else if (frame[2] == (byte) 0xE0 || frame[2] == (byte) 0xE1) {
            // enter DFU: key 0xAA with 0xE0, then 0x55 with 0xE1; 0xE0 is the invalid-key status
            reply[2] = frame[4] == (frame[2] == (byte) 0xE0 ? (byte) 0xAA : 0x55) ? 0 : (byte) 0xE0;
        } else {
            byte[] data = replies.getOrDefault(frame[2] & 0xFF, new byte[0]);
            System.arraycopy(data, 0, reply, 3, Math.min(data.length, 61));
        }
        return reply;
    }

    private static void put(byte[] reply, int from, String text, int size) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, reply, from, Math.min(bytes.length, size));
    }
}
