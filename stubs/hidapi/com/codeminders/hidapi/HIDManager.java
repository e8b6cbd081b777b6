/*
 * Device stand-in (stubs/hidapi): lists and opens the one simulated device, described by the
 * data file that the system property "hidapi.data" names. The device, its EEPROM included, is
 * kept for the life of the JVM; naming another data file gives another device.
 */
package com.codeminders.hidapi;

import java.io.IOException;

public class HIDManager {
    private static HIDManager instance;
    private final String dataFile;
    private final SimulatedDevice device;

    private HIDManager(String dataFile) throws IOException {
        this.dataFile = dataFile;
        device = new SimulatedDevice(dataFile);
    }

    public static synchronized HIDManager getInstance() throws IOException {
        String dataFile = System.getProperty("hidapi.data");
        if (instance == null || !instance.dataFile.equals(dataFile)) {
            instance = new HIDManager(dataFile);
        }
        return instance;
    }

    public HIDDeviceInfo[] listDevices() throws IOException {
        return new HIDDeviceInfo[] { new HIDDeviceInfo(device) };
    }

    public HIDDevice openByPath(String path) throws IOException, HIDDeviceNotFoundException {
        if (!SimulatedDevice.PATH.equals(path)) {
            throw new HIDDeviceNotFoundException(path);
        }
        return new HIDDevice(device);
    }
}
