package Hida;

/**
 * Failure while talking to the HID device.
 */
public class HidException extends Exception {
}
