/*
 * Device stand-in (stubs/hidapi): one open handle of the simulated device. Each frame written is
 * answered by the device, and the next read or readTimeout returns that reply; with no reply
 * pending they return 0 at once. After a successful 0xE1 (enter DFU) the device has left HID
 * mode and this handle no longer answers.
 */
package com.codeminders.hidapi;

import java.io.IOException;

public class HIDDevice {
    private final SimulatedDevice device;
    private byte[] pending;
    private boolean open = true;
    private boolean answering = true;

    HIDDevice(SimulatedDevice device) {
        this.device = device;
    }

    public void close() throws IOException {
        open = false;
        pending = null;
    }

    public int write(byte[] data) throws IOException {
        if (!open) {
            throw new IOException("device closed");
        }
        pending = answering ? device.answer(data) : null;
        if (data[2] == (byte) 0xE1 && pending != null && pending[2] == 0) {
            answering = false;
        }
        return data.length;
    }

    public int read(byte[] buf) throws IOException {
        return readTimeout(buf, 0);
    }

    public int readTimeout(byte[] buf, int milliseconds) {
        if (pending == null) {
            return 0;
        }
        int n = Math.min(buf.length, pending.length);
        System.arraycopy(pending, 0, buf, 0, n);
        pending = null;
        return n;
    }

    public void enableBlocking() throws IOException {
    }

    public String getProductString() throws IOException {
        return device.product;
    }

    public String getSerialNumberString() throws IOException {
        return device.serial;
    }
}
