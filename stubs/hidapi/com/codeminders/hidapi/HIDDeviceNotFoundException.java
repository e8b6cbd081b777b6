/*
 * Device stand-in (stubs/hidapi): replaces the hidapi 1.1 jar in the "stubs" build, with the
 * members this project calls. No real USB device is used.
 */
package com.codeminders.hidapi;

import java.io.IOException;

public class HIDDeviceNotFoundException extends IOException {
    public HIDDeviceNotFoundException() {
    }

    public HIDDeviceNotFoundException(String message) {
        super(message);
    }
}
