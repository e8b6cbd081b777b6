/*
 * Device stand-in (stubs/hidapi): what listDevices reports of the one simulated device.
 */
package com.codeminders.hidapi;

public class HIDDeviceInfo {
    private final SimulatedDevice device;

    HIDDeviceInfo(SimulatedDevice device) {
        this.device = device;
    }

    public String getPath() {
        return SimulatedDevice.PATH;
    }

    public int getVendor_id() {
        return device.vendor;
    }

    public String getProduct_string() {
        return device.product;
    }
}
